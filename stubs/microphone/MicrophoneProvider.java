package microphone;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.*;
import java.util.Random;

import javax.sound.sampled.*;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for a microphone: one proxy is a Java Sound mixer and its capture line, which plays the
 * WAV files in the system property "microphone" (comma separated) at real time, each followed by a
 * second of silence, then silence, all with faint noise. Without them there is no microphone
 * port. Other calls give nothing, zero or false.
 */
public class MicrophoneProvider extends MixerProvider implements InvocationHandler
{
	private final Mixer.Info info = new Mixer.Info("Microphone", "stubs", "WAV recordings as if spoken", "1")
	{
	};
	private final Mixer mixer = (Mixer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Mixer.class, TargetDataLine.class}, this);

	private AudioFormat format;
	private byte[] audio;
	private int position;
	private boolean running;
	private final Random random = new Random();

	@Override
	public Mixer.Info[] getMixerInfo()
	{
		return new Mixer.Info[] {info};
	}

	@Override
	public Mixer getMixer(Mixer.Info info)
	{
		// Returns the one proxy for any info, whereas MixerProvider.getMixer throws
		// IllegalArgumentException for info it does not supply.
		return mixer;
	}

	@Override
	public Object invoke(Object line, Method method, Object[] args) throws Exception
	{
		switch(method.getName())
		{
			case "isLineSupported":
				Line.Info lineInfo = (Line.Info) args[0];
				// Any TargetDataLine request counts as supported whatever its formats, whereas a
				// Java Sound mixer answers true only for lines and formats it can capture.
				return lineInfo.getLineClass() == TargetDataLine.class || recordings().length > 0 && Port.Info.MICROPHONE.matches(lineInfo);
			case "getLine":
				format = ((DataLine.Info) args[0]).getFormats()[0];
				return line;
			case "getFormat":
				return format;
			case "open":
				open();
				break;
			case "start":
				running = true;
				break;
			case "stop":
			case "close":
				running = false;
				break;
			case "read":
				return read((byte[]) args[0], (int) args[1], (int) args[2]);
		}
		return method.getReturnType() == void.class ? null : Array.get(Array.newInstance(method.getReturnType(), 1), 0);
	}

	private static String[] recordings()
	{
		String names = System.getProperty("microphone");
		return names == null ? new String[0] : names.split(",");
	}

	private void open() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for(String name : recordings())
		{
			out.write(AudioSystem.getAudioInputStream(format, AudioSystem.getAudioInputStream(new File(name))).readAllBytes());
			out.write(new byte[(int) (format.getFrameRate() * format.getFrameSize())]);
		}
		audio = out.toByteArray();
	}

	private int read(byte[] buffer, int offset, int length) throws InterruptedException
	{
		if(!running)
		{
			return 0;
		}
		Thread.sleep((long) (length * 1000 / (format.getFrameRate() * format.getFrameSize())));
		for(int i = offset; i < offset + length; i += 2, position += 2)
		{
			// A real microphone is never quite silent, and Sphinx hears poorly without that noise.
			int sample = (position < audio.length ? audio[position] & 255 | audio[position + 1] << 8 : 0) + (int) (random.nextGaussian() * 30);
			buffer[i] = (byte) sample;
			buffer[i + 1] = (byte) (sample >> 8);
		}
		return length;
	}
}
