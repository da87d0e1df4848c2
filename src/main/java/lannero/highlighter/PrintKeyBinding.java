/*
 * Standalone tool that prints each public constructor signature of class_304.
 */
package lannero.highlighter;

import java.lang.reflect.Constructor;

import net.minecraft.class_304;

public class PrintKeyBinding {
	public static void main(String[] args) {
		for (Constructor<?> c : class_304.class.getConstructors())
			System.out.println(c);
	}
}
