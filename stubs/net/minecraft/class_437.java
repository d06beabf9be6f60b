package net.minecraft;

/**
 * Stand-in for Minecraft's screen.
 */
public class class_437
{
	public static boolean controlDown;

	public final String title;

	public class_437(String title)
	{
		this.title = title;
	}

	/**
	 * Returns the static flag, whereas Minecraft reads the Control key, or Command on macOS.
	 */
	public static boolean hasControlDown()
	{
		return controlDown;
	}
}
