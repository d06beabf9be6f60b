package net.minecraft;

/**
 * Stand-in for Minecraft's text renderer: prints a frame's text when it changes.
 */
public class class_327
{
	private final StringBuilder frame = new StringBuilder();
	private String lastFrame = "";

	/**
	 * Records only the text and its height, ignoring x and color, whereas Minecraft draws the
	 * text.
	 */
	public void method_1720(String text, float x, float y, int color)
	{
		frame.append("\n  ").append(y).append(": ").append(text);
	}

	void endFrame()
	{
		if(!frame.toString().equals(lastFrame))
		{
			lastFrame = frame.toString();
			System.out.println("Text drawn:" + lastFrame);
		}
		frame.setLength(0);
	}
}
