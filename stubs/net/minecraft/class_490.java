package net.minecraft;

/**
 * Stand-in for Minecraft's inventory screen.
 */
public class class_490 extends class_437
{
	public class_490(class_746 player)
	{
		super("inventory");
	}
}
