/*
 * Replaces method_7373 on class_1661 with an empty body on the client, so calls with any direction
 * value change nothing.
 */
package party.lemons.speechcraft.mixins;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1661.class)
public class PlayerInventoryMixin
{
	@Overwrite
	@Environment(EnvType.CLIENT)
	public void method_7373(double direction)
	{
		// Intentionally empty: scrolling does nothing here
	}
}
