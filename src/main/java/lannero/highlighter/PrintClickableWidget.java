/*
 * Standalone tool that prints every public method of class_339, inherited ones included, named
 * onClick.
 */
package lannero.highlighter;

import java.lang.reflect.Method;

import net.minecraft.class_339;

public class PrintClickableWidget {
	public static void main(String[] args) {
		for (Method m : class_339.class.getMethods())
			if (m.getName().equals("onClick"))
				System.out.println(m);
	}
}
