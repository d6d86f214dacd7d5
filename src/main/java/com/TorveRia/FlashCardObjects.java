/*
 * A plain holder of one card's three strings, all null until a caller fills them.
 */
package com.TorveRia;

/**
 * One flash card of a word list: its key (such as "WL 3.1"), the Indonesian word and the word in
 * the chosen language.
 */
public class FlashCardObjects {

	public String StrWL = null;
	public String StrIndonesian = null;
	public String StrOtherLanguage = null;
}
