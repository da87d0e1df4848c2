/*
 * Standalone tool that prints every public method of class_437, inherited ones included, whose
 * name starts with mouse.
 */
package lannero.highlighter;

import java.lang.reflect.Method;

import net.minecraft.class_437;

public class PrintScreen {
	public static void main(String[] args) {
		for (Method m : class_437.class.getMethods())
			if (m.getName().startsWith("mouse"))
				System.out.println(m);
	}
}
