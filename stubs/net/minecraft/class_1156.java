package net.minecraft;

/**
 * Stand-in for Minecraft's tutorial manager.
 */
public class class_1156
{
	public void method_4912()
	{
		System.out.println("Tutorial: inventory opened");
	}
}
