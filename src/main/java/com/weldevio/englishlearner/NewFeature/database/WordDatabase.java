/*
 * Wraps a SQLite database file named "easyPronounce" holding one "words" table of favourite words.
 * Each method opens the database itself; the write methods close it straight after, while
 * getAllWords closes only its cursor. Rows map to Word by column position.
 */
package com.weldevio.englishlearner.NewFeature.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldevio.englishlearner.NewFeature.model.Word;

import java.util.ArrayList;

public class WordDatabase extends SQLiteOpenHelper {


    public WordDatabase(Context context) {
        // Version 1; raising it runs onUpgrade, which drops every stored word.
        super(context, "easyPronounce", null, 1);

    }

    public void addWord(Word word) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("word", word.getWord());
        values.put("syn", word.getSynonym());
        values.put("ant", word.getAntonym());
        values.put("partofspeech", word.getPartOfSpeech());

        // The table has no unique constraint, so adding the same word twice gives two rows.
        db.insert("words", null, values);
        db.close();

    }

    public void removeWord(Word word){

        SQLiteDatabase db = this.getWritableDatabase();

        // Matches the word text exactly and deletes every row that matches, duplicates included.
        db.delete("words", "word = ?",
                new String[] { String.valueOf(word.getWord()) });
        db.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is filled by SQLite on insert, which is why addWord never
        // sets id.
        db.execSQL("CREATE TABLE words(id INTEGER PRIMARY KEY,word TEXT,syn TEXT,ant TEXT,partofspeech TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS words");
        onCreate(db);
    }

    public ArrayList<Word> getAllWords() {
        ArrayList<Word> words = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM words", null);

        // An empty table skips the loop and returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                // Indexes 1 to 4 skip id at 0 and follow the CREATE TABLE order, so a schema
                // change must change these too.
                words.add(new Word(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return words;
    }

}
