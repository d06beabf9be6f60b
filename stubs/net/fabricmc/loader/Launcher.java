package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the Fabric loader: a Java agent applying the mixins that fabric.mod.json names. Its
 * main initializes the main entrypoints, then runs the game for the seconds given.
 */
public class Launcher
{
	public static void premain(String args, Instrumentation instrumentation)
	{
		MixinBootstrap.init();
		for(JsonElement config : modJson().getAsJsonArray("mixins"))
		{
			Mixins.addConfiguration(config.getAsString());
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer()
		{
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes)
			{
				try
				{
					String className = name.replace('/', '.');
					return MixinService.transformer.transformClassBytes(className, className, bytes);
				}
				catch(Throwable t)
				{
					// Else the JVM would load the class untransformed.
					t.printStackTrace();
					return new byte[0];
				}
			}
		});
	}

	public static void main(String[] args) throws Exception
	{
		initialize();
		class_310.method_1551().run(Integer.parseInt(args[0]));
		System.exit(0);
	}

	public static void initialize() throws Exception
	{
		// Only the main entrypoints are run; on a client, Fabric also runs the client entrypoints
		// after them.
		for(JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main"))
		{
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
	}

	private static JsonObject modJson()
	{
		return new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	}
}
