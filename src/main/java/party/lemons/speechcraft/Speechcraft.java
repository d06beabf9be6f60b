/*
 * Sets up a grammar-based live speech recognizer and runs two background loops on a two-thread
 * pool. One loop checks for a microphone; the other turns each recognized phrase into an Action
 * and appends it to the static actions list. The game-side mixins read and drain that list and
 * read and write holdAction and sneaking, so these statics link the recognizer thread to the game
 * thread. If the recognizer constructor throws IOException, recognizer stays null and the speech
 * task will fail when it first uses it.
 */
package party.lemons.speechcraft;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.LiveSpeechRecognizer;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.result.WordResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Port;

import net.fabricmc.api.ModInitializer;

public class Speechcraft implements ModInitializer
{
	public static final String MODID = "speechcraft";

	private LiveSpeechRecognizer recognizer;

	private String speechRecognitionResult;
	private boolean speechThreadRunning = false;
	private boolean resThreadRunning = false;
	private boolean ignoreSpeech = false;

	/**
	 * One thread per loop; both loops keep their thread until a flag, an exception or an interrupt
	 * ends them, so a third task submitted here would wait.
	 */
	private ExecutorService eventsExecutorService = Executors.newFixedThreadPool(2);

	@Override
	public void onInitialize()
	{
		Configuration config = new Configuration();
		config.setAcousticModelPath("resource:/models/en-us/en-us");
		config.setDictionaryPath("resource:/models/en-us/cmudict-en-us.dict");
		config.setGrammarPath("resource:/grammars");
		config.setGrammarName("grammar");
		config.setUseGrammar(true);

		try
		{
			recognizer = new LiveSpeechRecognizer(config);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		startResourcesThread();
		startSpeechRecognition();
	}
	
	public synchronized void startSpeechRecognition()
	{
		if(speechThreadRunning)
		{
			System.out.println("Noooooo");
		}
		else
		{
			eventsExecutorService.submit(() ->
			{
				// Resetting ignoreSpeech on each start lets a restarted loop act on results again.
				speechThreadRunning = true;
				ignoreSpeech = false;

				// Passing true clears audio already buffered from the microphone before listening
				// starts.
				recognizer.startRecognition(true);

				try
				{
					while(speechThreadRunning)
					{
						SpeechResult speechResult = recognizer.getResult();
						// While ignoreSpeech is set, results are still pulled from the recognizer
						// but thrown away, which keeps the recognizer from backing up.
						if(!ignoreSpeech)
						{
							if(speechResult == null)
							{
								System.out.println("Cant hear shit");
							}
							else
							{
								speechRecognitionResult = speechResult.getHypothesis();
								// The hypothesis string is only logged downstream; the Action is
								// built from the word list.
								makeDecision(this.speechRecognitionResult, speechResult.getWords());
							}
						}
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					// Clearing the flag after any exception lets a later startSpeechRecognition
					// call submit a new loop.
					speechThreadRunning = false;
				}
			});

		}
	}

	public void startResourcesThread()
	{
		if(resThreadRunning)
		{
			System.out.println("No thanks");
		}
		else
		{
			eventsExecutorService.submit(() ->
			{
				try
				{
					resThreadRunning = true;

					boolean micPresent;
					while(true)
					{

						// Polled every 350 ms; the result is only logged and nothing else reads
						// micPresent.
						micPresent = AudioSystem.isLineSupported(Port.Info.MICROPHONE);
						if(!micPresent)
						{
							System.out.println("No Mic");
						}

						Thread.sleep(350);
					}
				}
				catch(InterruptedException ex)
				{
					ex.printStackTrace();
					// An interrupt ends the loop and clears the flag so the loop can be started
					// again.
					resThreadRunning = false;
				}
			});
		}
	}

	/**
	 * The first of speechWords, if any, becomes the trigger.
	 */
	public void makeDecision(String speech, List<WordResult> speechWords)
	{
		System.out.println("Command - " + speech);
		if(speechWords.isEmpty())
		{
			return;
		}

		// Word order is kept, e.g. "select three" gives trigger "select" with both words stored,
		// so the client mixin can read the argument at index 1.
		Action action = new Action(speechWords.get(0).getWord().toString(), speechWords);
		actions.add(action);
	}

	/**
	 * Maps "one" through "nine" to 1 through 9; any other word gives 0, which callers treat as "no
	 * number".
	 */
	public static int WordNameToInt(String wordName)
	{
		switch(wordName)
		{
			case "one":
				return 1;
			case "two":
				return 2;
			case "three":
				return 3;
			case "four":
				return 4;
			case "five":
				return 5;
			case "six":
				return 6;
			case "seven":
				return 7;
			case "eight":
				return 8;
			case "nine":
				return 9;
		}

		return 0;
	}

	public static boolean sneaking = false;

	/**
	 * Sentinel for "nothing held": callers compare holdAction to it by reference, and its empty
	 * word list prints as an empty string.
	 */
	public static Action emptyAction = new Action("nope", new ArrayList<>());
	public static Action holdAction = emptyAction;
	/**
	 * Copy-on-write, so the speech thread can append while the game thread iterates and removes
	 * entries.
	 */
	public static List<Action> actions = new CopyOnWriteArrayList<>();
}
