/*
 * Holds one recognized utterance as a trigger string plus the recognizer's word list, and prints
 * those words for the HUD.
 */
package party.lemons.speechcraft;

import edu.cmu.sphinx.result.WordResult;

import java.util.List;

public class Action
{
	private String trigger;
	private List<WordResult> words;

	public Action(String triggerWord, List<WordResult> speechWords)
	{
		this.trigger = triggerWord;
		this.words = speechWords;
	}

	public String getTrigger()
	{
		return trigger;
	}

	public List<WordResult> getWords()
	{
		return words;
	}

	@Override
	public String toString()
	{
		String s = "";
		for(WordResult result : words)
		{
			// Each word gets a trailing space, so "move forward" prints as "move forward " and an
			// empty list prints as an empty string.
			s += result.getWord().toString() + " ";
		}

		return s;
	}
}
