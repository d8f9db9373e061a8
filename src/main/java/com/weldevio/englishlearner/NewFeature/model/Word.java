/*
 * Holds a word with its synonym, antonym and part of speech as plain strings, set once in the
 * constructor and only read afterwards.
 */
package com.weldevio.englishlearner.NewFeature.model;

public class Word {
    private String word;
    private String synonym;
    private String antonym;
    private String partOfSpeech;

    /**
     * Argument order matches the column order that the database helper reads back.
     */
    public Word(String word, String synonym, String antonym, String partOfSpeech) {
        this.word = word;
        this.synonym = synonym;
        this.antonym = antonym;
        this.partOfSpeech = partOfSpeech;
    }

    public String getAntonym() {
        return antonym;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getSynonym() {
        return synonym;
    }

    public String getWord() {
        return word;
    }

    @Override
    public String toString() {
        // Synonym and antonym are left out, e.g. "Word [ Word=run, part of Speech=verb ]".
        return "Word [ Word=" + word + ", part of Speech=" + partOfSpeech + " ]";
    }

}
