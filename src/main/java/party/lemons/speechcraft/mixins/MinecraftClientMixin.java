/*
 * Replaces method_1508 on class_310 so queued voice commands drive the client each time it runs.
 * The method walks a snapshot of Speechcraft.actions and matches each trigger word against a fixed
 * set of strings. Each match leads to calls on the shadowed client fields and methods. The
 * triggers "move", "break" and "hold" are kept in Speechcraft.holdAction across calls until a
 * "stop" or "end", and the keyboard and render mixins read that same state.
 */
package party.lemons.speechcraft.mixins;

import edu.cmu.sphinx.result.WordResult;

import java.util.List;

import net.minecraft.class_1156;
import net.minecraft.class_1659;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2846;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_315;
import net.minecraft.class_329;
import net.minecraft.class_3799;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import party.lemons.speechcraft.Action;
import party.lemons.speechcraft.Speechcraft;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin
{
	@Shadow
	public class_437 field_1755;

	@Shadow
	public class_746 field_1724;

	@Shadow
	public class_329 field_1705;

	@Shadow
	public class_636 field_1761;

	@Shadow
	@Final
	private class_1156 field_1758;

	@Shadow
	public class_315 field_1690;

	@Shadow
	public class_312 field_1729;

	@Shadow
	@Final
	private class_3799 field_16762;

	@Shadow
	public abstract void method_1507(class_437 screen);

	@Shadow
	public abstract class_634 method_1562();

	@Shadow
	protected abstract void method_1536();

	@Shadow
	protected abstract void method_1583();

	@Shadow
	protected abstract void method_1511();

	@Shadow
	protected abstract void method_1590(boolean bl);

	/**
	 * Applies every queued action in order, then dequeues them. When several actions set
	 * holdAction, the last one wins.
	 */
	@Overwrite
	private void method_1508()
	{
		// Cleared at the start of every call, so a "jump" action sets field_3904 only for the call
		// that handled it.
		this.field_1724.field_3913.field_3904 = false;

		// The snapshot means actions the speech thread appends during the loop are kept for the
		// next call instead of being removed unprocessed.
		List<Action> queued = List.copyOf(Speechcraft.actions);
		for(Action action : queued)
		{
			String trigger = action.getTrigger();

			List<WordResult> words = action.getWords();

			// While "break" is held, method_1536 runs once per queued action, before that action's
			// own handling.
			if(Speechcraft.holdAction.getTrigger().equals("break"))
				method_1536();

			if((trigger.equals("slot") || trigger.equals("select")) && words.size() > 1)
			{
				// E.g. "slot three" gives 3, which becomes index 2; an unknown number word gives 0
				// and is ignored.
				int slot = Speechcraft.WordNameToInt(words.get(1).getWord().toString());
				if(slot != 0)
				{
					slot -= 1;
					if(this.field_1724.method_7325())
						this.field_1705.method_1739().method_1977(slot);
					else
						this.field_1724.field_7514.field_7545 = slot;
				}
			}

			if(trigger.equals("move"))
			{
				Speechcraft.holdAction = action;
			}

			if(trigger.equals("inventory"))
			{
				if(this.field_1761.method_2895())
				{
					this.field_1724.method_3132();
				}
				else
				{
					this.field_1758.method_4912();
					this.method_1507(new class_490(this.field_1724));
				}
			}

			if(trigger.equals("swap") && !this.field_1724.method_7325())
			{
				this.method_1562().method_2883(new class_2846(class_2846.class_2847.field_12969, class_2338.field_10980, class_2350.field_11033));
			}

			if(trigger.equals("drop") && !this.field_1724.method_7325())
			{
				this.field_1724.method_7290(class_437.hasControlDown());
			}

			if(trigger.equals("chat"))
			{
				boolean isChatVisible = this.field_1690.field_1877 != class_1659.field_7536;
				if(isChatVisible)
				{
					this.method_1507(new class_408(""));
				}
			}

			if(trigger.equals("stop") || trigger.equals("end"))
			{
				// Ending a "hold" also calls method_2897 when method_6115 is true. Any other held
				// trigger is just replaced by emptyAction, which also stops "move" in the keyboard
				// mixin and ends the true case of the method_1590 call.
				String oldTrigger = Speechcraft.holdAction.getTrigger();
				switch(oldTrigger)
				{
					case "hold":
						if(this.field_1724.method_6115())
						{
							this.field_1761.method_2897(this.field_1724);
						}

						break;
				}

				Speechcraft.holdAction = Speechcraft.emptyAction;
			}

			if(trigger.equals("attack"))
			{
				if(this.field_1724.method_6115())
				{
					this.field_1761.method_2897(this.field_1724);
				}
				this.method_1536();
			}

			// Unlike "attack", "break" becomes the held action, so the check at the top of the
			// loop and the method_1590 call after it keep acting on it.
			if(trigger.equals("break"))
			{
				if(this.field_1724.method_6115())
				{
					this.field_1761.method_2897(this.field_1724);
				}
				this.method_1536();
				Speechcraft.holdAction = action;
			}

			if(trigger.equals("use"))
			{
				// "use" calls method_2897 right away, while "hold" leaves that call to a later
				// "stop" or "end".
				this.method_1583();
				this.field_1761.method_2897(this.field_1724);
			}

			if(trigger.equals("hold"))
			{
				this.method_1583();
				Speechcraft.holdAction = action;
			}

			if(trigger.equals("pick"))
			{
				this.method_1511();
			}

			if(trigger.equals("jump"))
			{
				this.field_1724.field_3913.field_3904 = true;
			}

			if(trigger.equals("sneak"))
			{
				// Each "sneak" flips the flag, so two in one batch cancel out.
				Speechcraft.sneaking = !Speechcraft.sneaking;
			}
		}

		// Runs once per call even when the queue is empty, so a held "break" keeps passing true
		// while field_1755 is null and method_1613 is true.
		this.method_1590(this.field_1755 == null && Speechcraft.holdAction.getTrigger().equals("break") && this.field_1729.method_1613());

		// Action does not override equals, so only the snapshot's own objects are removed and
		// newer entries stay queued.
		Speechcraft.actions.removeAll(queued);
	}
}
