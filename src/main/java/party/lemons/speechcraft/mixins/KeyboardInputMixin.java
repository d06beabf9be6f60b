/*
 * Replaces method_3129 so movement fields come from voice state, not from the sneakPressed and
 * jumpPressed arguments. field_3903 always copies Speechcraft.sneaking. Movement happens only
 * while a "move" action is held, and that action's second word picks one direction.
 */
package party.lemons.speechcraft.mixins;

import net.minecraft.class_315;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import party.lemons.speechcraft.Speechcraft;

@Mixin(class_743.class)
public class KeyboardInputMixin extends class_744
{
	@Shadow @Final private class_315 field_3902;

	@Overwrite
	public void method_3129(boolean sneakPressed, boolean jumpPressed)
	{
		boolean isMovement = Speechcraft.holdAction.getTrigger().equals("move");

		this.field_3903 = Speechcraft.sneaking;

		if(!isMovement)
		{
			// Any held action other than "move" zeroes all four direction flags and both axis
			// values on every call.
			this.field_3910 = false;
			this.field_3909 = false;
			this.field_3908 = false;
			this.field_3906 = false;
			this.field_3905 = 0;
			this.field_3907 = 0;
			return;
		}

		// A bare "move" with no direction word returns early and leaves the flags from the
		// previous call in place.
		if(Speechcraft.holdAction.getWords().size() <= 1)
			return;

		String direction = Speechcraft.holdAction.getWords().get(1).getWord().toString();

		this.field_3910 = direction.equals("forward");
		this.field_3909 = direction.equals("backward");
		this.field_3908 = direction.equals("left");
		this.field_3906 = direction.equals("right");

		// Each axis is 1 when only its first flag is set, -1 when only its second is set, and 0
		// otherwise; e.g. "backward" gives field_3905 = -1.
		this.field_3905 = field_3910 == field_3909 ? 0 : field_3910 ? 1 : -1;
		this.field_3907 = field_3908 == field_3906 ? 0 : field_3908 ? 1 : -1;

		if(field_3903) {
			// While sneaking, both axes are scaled by 0.3, so "left" gives field_3907 = 0.3.
			this.field_3907 = (float)(this.field_3907 * 0.3);
			this.field_3905 = (float)(this.field_3905 * 0.3);
		}
	}
}
