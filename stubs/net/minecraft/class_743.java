package net.minecraft;

/**
 * Stand-in for Minecraft's keyboard input; with no keyboard, a tick presses nothing.
 */
public class class_743 extends class_744
{
	private final class_315 field_3902;

	public class_743(class_315 options)
	{
		this.field_3902 = options;
	}

	public void method_3129(boolean sneakPressed, boolean jumpPressed)
	{
	}
}
