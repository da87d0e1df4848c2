/*
 * Standalone tool that prints the public methods of class_4069, inherited ones included, named
 * mouseClicked, mouseDragged or mouseReleased, one per line.
 */
package lannero.highlighter;

import java.lang.reflect.Method;

import net.minecraft.class_4069;

public class PrintParentElement {
	public static void main(String[] args) {
		for (Method m : class_4069.class.getMethods())
			if (m.getName().equals("mouseClicked") || m.getName().equals("mouseDragged") || m.getName().equals("mouseReleased"))
				System.out.println(m);
	}
}
