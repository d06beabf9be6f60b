package net.minecraft;

/**
 * Stand-in for Minecraft's client player.
 */
public class class_746
{
	public class_744 field_3913;
	public class_1661 field_7514 = new class_1661();
	public boolean spectator;
	boolean usingItem;

	public class_746(class_744 input)
	{
		this.field_3913 = input;
	}

	public boolean method_7325()
	{
		return spectator;
	}

	public boolean method_6115()
	{
		return usingItem;
	}

	public void method_3132()
	{
		System.out.println("Open riding inventory");
	}

	/**
	 * Only prints, whereas Minecraft also sends the drop to the server.
	 */
	public void method_7290(boolean entireStack)
	{
		System.out.println(entireStack ? "Drop stack" : "Drop item");
	}
}
