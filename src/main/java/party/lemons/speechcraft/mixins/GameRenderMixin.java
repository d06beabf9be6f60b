/*
 * Draws voice-control status text while render runs, just before its GlStateManager.alphaFunc
 * call. The lines are, in order, the held action, the sneaking flag and each queued action. Each
 * line sits 10 units above the previous one, starting 30 above scaledHeight.
 */
package party.lemons.speechcraft.mixins;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import party.lemons.speechcraft.Action;
import party.lemons.speechcraft.Speechcraft;

@Mixin(class_757.class)
public class GameRenderMixin
{
	@Inject(at = @At(target = "Lcom/mojang/blaze3d/platform/GlStateManager;alphaFunc(IF)V", value="INVOKE"), method = "render")
	public void render(float partialTicks, long nanoTime, boolean flag, CallbackInfo info)
	{
		class_310 client = class_310.method_1551();
		double scaledHeight = client.field_1704.method_4502();
		double scaleFactor = client.field_1704.method_4495();
		// Push and pop keep the scaling from leaking into later drawing.
		GlStateManager.pushMatrix();
		GlStateManager.scaled(scaleFactor, scaleFactor, scaleFactor);

		// E.g. with scaledHeight 240, a held action and two queued actions, the lines land at y
		// 210, 200 and 190.
		float yy = (float) scaledHeight - 30;

		// Reference comparison: any held action other than the sentinel itself is shown.
		if(Speechcraft.holdAction != Speechcraft.emptyAction) {
			client.field_1772.method_1720("Hold Action: " + Speechcraft.holdAction, 2, yy, 10395294);
			yy -= 10;
		}

		if(Speechcraft.sneaking) {
			client.field_1772.method_1720("Sneaking", 2, yy, 10395294);
			yy -= 10;
		}

		for(Action action : Speechcraft.actions)
		{
			client.field_1772.method_1720(action.toString(), 2, yy, 10395294);
			yy -= 10;
		}

		GlStateManager.popMatrix();
	}
}
