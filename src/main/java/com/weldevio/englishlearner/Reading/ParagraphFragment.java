/*
 * Shows one paragraph picked at random from the paragraphs string array and reads it aloud when
 * the button is tapped. onCreateView inflates the layout and calls setupViews, which creates the
 * speech engine, picks the paragraph and wires the button. Each new view therefore gets a fresh
 * random paragraph and a fresh engine. Speech stops on pause, and the engine shuts down when the
 * view is destroyed.
 */
package com.weldevio.englishlearner.Reading;

import android.app.Fragment;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevio.englishlearner.R;

import java.util.Locale;
import java.util.Random;

public class ParagraphFragment extends Fragment {

    TextView paragraphView;

    String[] paragraphs;

    String paragraph;

    View rootView;

    Button nextButton;

    Random random;

    int index;

    TextToSpeech tts;


    public void setupViews(View rootView) {

        this.paragraphView = rootView.findViewById(R.id.paragraph_view);
        this.nextButton = rootView.findViewById(R.id.next_paragraph_button);
        // Creation is asynchronous; English and the speech rate are applied only when init does
        // not report ERROR.
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.ENGLISH);
                    // A rate of 0.8 is slower than the engine's normal rate of 1.0.
                    tts.setSpeechRate(0.8f);
                }
            }
        });

        paragraphs = rootView.getResources().getStringArray(R.array.paragraphs);

        random = new Random();

        // nextInt gives a value from 0 to length - 1; for example, five paragraphs give 0 to 4. An
        // empty array makes nextInt throw IllegalArgumentException.
        index = random.nextInt(paragraphs.length);

        paragraph = paragraphs[index];

        paragraphView.setText(paragraph);

        // The button speaks the current paragraph; it does not pick another one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakParagraph();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.paragraph_fragment, container, false);

        setupViews(rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // The engine made with this view goes with it.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroyView();
    }

    public void speakParagraph() {

        // Appends a trailing period to the paragraph before speaking.
        String text = paragraph + ".";

        // QUEUE_FLUSH makes a second tap restart the paragraph from the beginning instead of
        // queuing it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        Toast.makeText(getActivity(), " Speaking Paragraph", Toast.LENGTH_LONG).show();

    }

}
