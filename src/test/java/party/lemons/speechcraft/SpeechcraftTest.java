/*
 * Drives the Speechcraft mod through the client classes under net.minecraft. Each test feeds
 * phrases to makeDecision the way recognition would, runs client ticks, then checks what those
 * classes print to the captured standard output or the state they keep. Speechcraft keeps its
 * queue, held action and sneak flag in static fields, and class_310.method_1551 returns the static
 * class_310.instance. For that reason reset rebuilds all of these before every test. Most checks
 * go through say, which throws away output printed while hearing and returns only what one tick
 * prints.
 */
package party.lemons.speechcraft;

import static org.junit.jupiter.api.Assertions.*;

import edu.cmu.sphinx.linguist.dictionary.Word;
import edu.cmu.sphinx.result.WordResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeechcraftTest
{
	/**
	 * Receives everything System.out prints once reset redirects it; say empties it before each
	 * tick it measures, while some tests read all of it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private class_310 client;
	private class_746 player;
	private class_744 input;

	@BeforeEach
	void reset()
	{
		Speechcraft.actions.clear();
		Speechcraft.holdAction = Speechcraft.emptyAction;
		Speechcraft.sneaking = false;
		class_437.controlDown = false;
		// Replacing the static instance matters because class_310.method_1551 returns it; the
		// player and input are then taken from this fresh client.
		client = class_310.instance = new class_310();
		player = client.field_1724;
		input = player.field_3913;
		System.setOut(new PrintStream(out, true));
	}

	/** Queues phrases as the recognizer does; returns what one client tick prints. */
	private String say(String... phrases)
	{
		hear(phrases);
		// Clears what hearing printed so the result holds only the tick; the render at the start
		// of class_310.tick draws the queued phrases before they are applied.
		out.reset();
		client.tick();
		return out.toString();
	}

	private void hear(String... phrases)
	{
		for(String phrase : phrases)
		{
			List<WordResult> words = new ArrayList<>();
			for(String word : phrase.split(" "))
			{
				// Only the spelling of each word is given; the other constructor arguments are
				// null, false or zero.
				words.add(new WordResult(new Word(word, null, false), null, 0, 0));
			}
			// A fresh instance per phrase is enough since the state the tests read, such as
			// Speechcraft.actions, is static.
			new Speechcraft().makeDecision(phrase, words);
		}
	}

	private void assertNothingDone(String phrase)
	{
		// One tick first settles things: a fresh client prints its first Slot line, and class_327
		// prints only frames that differ from the last, so the next tick can be compared exactly.
		say();
		// Exactly one frame, holding the phrase at 210.0 with its trailing space, and no Slot line
		// or action output means the phrase was queued but changed nothing.
		assertEquals("Text drawn:\n  210.0: " + phrase + " \n", say(phrase));
	}

	@Test
	void spokenPhrasesAreQueuedAndATickAppliesThem() throws Exception
	{
		String recordings = "";
		for(String phrase : new String[] {"select three", "move forward"})
		{
			String file = "target/" + phrase.replace(' ', '_') + ".wav";
			// flite speaks each phrase into a WAV under target; waitFor keeps a file from being
			// read before it is written.
			new ProcessBuilder("flite", "-voice", "slt", "-t", phrase, "-o", file).start().waitFor();
			recordings += file + ",";
		}
		// MicrophoneProvider plays these files in order, each followed by a second of silence; the
		// trailing comma adds no empty name because String.split drops trailing empty strings.
		System.setProperty("microphone", recordings);
		// Runs the main entrypoints named in fabric.mod.json, as the loader does.
		Launcher.initialize();
		// Polls every 100 ms for at most 600 rounds, about 60 seconds, until both phrases are
		// queued.
		for(int i = 0; i < 600 && Speechcraft.actions.size() < 2; i++)
		{
			Thread.sleep(100);
		}
		// Each queued phrase prints as its words, each followed by a space, hence "three ]".
		assertEquals("[select three , move forward ]", Speechcraft.actions.toString());
		client.tick();
		// Slots count from zero, so "three" selects index 2.
		assertEquals(2, player.field_7514.field_7545);
		assertEquals("move forward ", Speechcraft.holdAction.toString());
	}

	@Test
	void phrasesHeardWhileTickingAreAllApplied()
	{
		// "pick ".repeat(9999).split(" ") yields 9999 one-word phrases because split drops the
		// trailing empty string; they are queued on a second thread while this one ticks.
		Thread recognition = new Thread(() -> hear("pick ".repeat(9999).split(" ")));
		recognition.start();
		while(recognition.isAlive())
		{
			client.tick();
		}
		// One more tick after the thread ends applies phrases queued after the loop's last tick.
		client.tick();
		// Splitting on "Pick block" gives one piece more than its count, so exactly 9999 means no
		// phrase was lost or applied twice.
		assertEquals(9999, out.toString().split("Pick block").length - 1);
	}

	@Test
	void hotbarSlotFollowsSpokenNumber()
	{
		say("select five");
		// "five" is index 4 when counting from zero.
		assertEquals(4, player.field_7514.field_7545);
		assertNothingDone("slot forward");
		assertNothingDone("slot");
	}

	@Test
	void spectatorSelectsInSpectatorMenuAndNeitherDropsNorSwaps()
	{
		player.spectator = true;
		// The spectator menu also counts from zero, so "two" is slot 1, and the hotbar stays at 0.
		assertTrue(say("slot two").contains("Spectator menu slot 1"));
		assertEquals(0, player.field_7514.field_7545);
		assertNothingDone("drop");
		assertNothingDone("swap");
	}

	@Test
	void heldMoveWalksUntilStopped()
	{
		assertTrue(say("move backward").contains("forward -1.0, sideways 0.0"));
		assertTrue(say("move left").contains("forward 0.0, sideways 1.0"));
		// A bare move keeps the last direction: after "move left", sideways is still 1.
		say("move");
		assertTrue(input.field_3908);
		assertEquals(1, input.field_3907);
		say("stop");
		assertFalse(input.field_3908);
		assertEquals(0, input.field_3907);
	}

	@Test
	void sneakTogglesAndSlowsMovement()
	{
		say("move forward", "sneak");
		assertTrue(input.field_3903);
		// Sneaking scales forward movement from 1 to 0.3; it returns to 1 once sneak is said
		// again.
		assertEquals(0.3F, input.field_3905);
		say("sneak");
		assertFalse(input.field_3903);
		assertEquals(1, input.field_3905);
	}

	@Test
	void jumpLastsOneTick()
	{
		say("jump");
		assertTrue(input.field_3904);
		// A tick with nothing queued clears the jump again.
		say();
		assertFalse(input.field_3904);
	}

	@Test
	void holdUsesItemUntilStopOrEnd()
	{
		assertTrue(say("hold").contains("Use item"));
		say();
		// Still true a tick later, since the player's flag is cleared only by
		// class_636.method_2897.
		assertTrue(player.method_6115());
		assertTrue(say("stop").contains("Stop using item"));
		say("hold");
		assertTrue(say("end").contains("Stop using item"));
		// "end" also drops the held action, leaving the very emptyAction object.
		assertSame(Speechcraft.emptyAction, Speechcraft.holdAction);
	}

	@Test
	void attackStopsItemUseFirst()
	{
		say("hold");
		assertTrue(say("attack").contains("Stop using item\nAttack"));
		assertFalse(say("attack").contains("Stop using"));
	}

	@Test
	void breakAttacksAndKeepsBreakingUntilStop()
	{
		assertTrue(say("break").contains("Attack\nStart breaking"));
		// The break action keeps attacking on later ticks, even while other phrases such as jump
		// are applied.
		assertTrue(say("jump").contains("Attack"));
		assertTrue(say("stop").contains("Attack\nStop breaking"));
	}

	@Test
	void useUsesItemOnce()
	{
		assertTrue(say("use").contains("Use item\nStop using item"));
	}

	@Test
	void pickPicksBlock()
	{
		assertTrue(say("pick").contains("Pick block"));
	}

	@Test
	void dropDropsStackOnlyWithControl()
	{
		assertTrue(say("drop").contains("Drop item"));
		class_437.controlDown = true;
		assertTrue(say("drop").contains("Drop stack"));
	}

	@Test
	void swapSendsSwapPacket()
	{
		assertTrue(say("swap").contains("Send packet class_2846[action=field_12969, pos=class_2338[x=0, y=0, z=0], direction=field_11033]"));
	}

	@Test
	void inventoryOpensScreenOrRidingInventory()
	{
		assertTrue(say("inventory").contains("Tutorial: inventory opened\nOpen screen inventory"));
		assertTrue(client.field_1755 instanceof class_490);
		client.field_1761.ridingInventory = true;
		// No Text drawn line appears: the HUD draws the same inventory frame as the tick before,
		// and class_327 prints only changed frames.
		assertEquals("Open riding inventory\n", say("inventory"));
	}

	@Test
	void chatOpensUnlessHidden()
	{
		client.field_1690.field_1877 = class_1659.field_7536;
		say("chat");
		assertNull(client.field_1755);
		client.field_1690.field_1877 = class_1659.field_7538;
		assertTrue(say("chat").contains("Open screen chat \"\""));
	}

	@Test
	void hudShowsHeldActionSneakingAndQueuedPhrases()
	{
		say("hold", "sneak");
		// HUD lines run down from 210.0 in steps of 10: the held action, then Sneaking, then each
		// queued phrase in order.
		assertTrue(say("pick", "drop").contains("Text drawn:\n  210.0: Hold Action: hold \n  200.0: Sneaking\n  190.0: pick \n  180.0: drop \n"));
		say("stop", "sneak");
		// An empty frame after stop and a second sneak shows that both the held action and
		// sneaking were cleared.
		assertEquals("Text drawn:\n", say());
	}

	@Test
	void mouseWheelLeavesSlot()
	{
		// class_1661 alone would move the slot from 0 to floorMod(0 - 1, 9) = 8, so staying at 0
		// shows the scroll was kept from changing the slot.
		player.field_7514.method_7373(1);
		assertEquals(0, player.field_7514.field_7545);
	}

	@Test
	void unknownWordsDoNothing()
	{
		// An empty phrase with no words must be accepted without throwing.
		new Speechcraft().makeDecision("", List.of());
		assertNothingDone("<unk>");
	}

	@Test
	void micWatchSaysNoMicOnlyWithoutMicrophone() throws Exception
	{
		// Any name makes MicrophoneProvider report a microphone port; a file is read only when a
		// capture line opens.
		System.setProperty("microphone", "any.wav");
		new Speechcraft().startResourcesThread();
		Thread.sleep(800);
		assertFalse(out.toString().contains("No Mic"));
		// Without the property there is no microphone port, so the watch must print No Mic at
		// least twice within 800 ms.
		System.clearProperty("microphone");
		Thread.sleep(800);
		assertTrue(out.toString().contains("No Mic\nNo Mic\n"));
		System.setProperty("microphone", "any.wav");
	}
}
