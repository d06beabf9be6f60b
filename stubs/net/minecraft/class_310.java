package net.minecraft;

/**
 * Stand-in for Minecraft's client: 20 ticks a second render a frame, handle input events and tick
 * the input, printing slot and input when they change.
 */
public class class_310
{
	public static class_310 instance = new class_310();

	public class_437 field_1755;
	public class_315 field_1690 = new class_315();
	public class_746 field_1724 = new class_746(new class_743(field_1690));
	public class_329 field_1705 = new class_329();
	public class_636 field_1761 = new class_636();
	private final class_1156 field_1758 = new class_1156();
	public class_312 field_1729 = new class_312();
	private final class_3799 field_16762 = new class_3799();
	public class_1041 field_1704 = new class_1041();
	public class_327 field_1772 = new class_327();
	private final class_757 gameRenderer = new class_757();
	private final class_634 networkHandler = new class_634();
	private boolean breaking;
	private String state = "";

	public static class_310 method_1551()
	{
		return instance;
	}

	public void method_1507(class_437 screen)
	{
		field_1755 = screen;
		System.out.println("Open screen " + screen.title);
	}

	public class_634 method_1562()
	{
		return networkHandler;
	}

	protected void method_1536()
	{
		System.out.println("Attack");
	}

	/**
	 * Only sets the flag and prints, whereas Minecraft's item use also acts on the targeted block
	 * or entity and the held item.
	 */
	protected void method_1583()
	{
		field_1724.usingItem = true;
		System.out.println("Use item");
	}

	protected void method_1511()
	{
		System.out.println("Pick block");
	}

	protected void method_1590(boolean bl)
	{
		if(bl != breaking)
		{
			breaking = bl;
			System.out.println(bl ? "Start breaking" : "Stop breaking");
		}
	}

	/**
	 * Reads the keys in the game; there is no keyboard here.
	 */
	private void method_1508()
	{
	}

	public void tick()
	{
		gameRenderer.render(1, System.nanoTime(), true);
		method_1508();
		((class_743) field_1724.field_3913).method_3129(false, false);
		class_744 input = field_1724.field_3913;
		String now = "Slot " + field_1724.field_7514.field_7545 + ", forward " + input.field_3905 + ", sideways " + input.field_3907 + ", jumping " + input.field_3904 + ", sneaking " + input.field_3903;
		if(!now.equals(state))
		{
			System.out.println(state = now);
		}
	}

	public void run(int seconds) throws InterruptedException
	{
		for(int tick = 0; tick < seconds * 20; tick++)
		{
			tick();
			Thread.sleep(50);
		}
	}
}
