/*
 * Launch screen that fills the two static lists from CONST on every onCreate, replacing any
 * earlier ones, then starts ActivityRingtone from goMain1.
 */
package com.soltatia.treksounds.newBoard.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jean.jcplayer.model.JcAudio;
import com.soltatia.treksounds.newBoard.CONST;
import com.soltatia.treksounds.newBoard.MediaClass;
import com.soltatia.treksounds.newBoard.R;

import java.util.ArrayList;

/**
 * The launcher. It fills the static sound lists that ActivityRingtone and AdapterRingtone read,
 * then opens the sound list from its button.
 */
public class ActivityHome extends AppCompatActivity {

    /**
     * Static, so they outlive this activity and other classes read them directly; they stay null
     * until an onCreate has run.
     */
    public static ArrayList<JcAudio> fullArrayList;
    public static ArrayList<MediaClass> offlineArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        fullArrayList = CONST.getRingtoneJC(this);
        offlineArrayList = CONST.getOrderedMediaClasses(this);
        findViewById(R.id.goMain1).setOnClickListener(v -> startActivity(new Intent(this, ActivityRingtone.class)));
    }
}
