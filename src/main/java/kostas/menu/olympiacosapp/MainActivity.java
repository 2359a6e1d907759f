/*
 * Inflates the menu layout and nothing else; each public method that takes a View is a click
 * handler that starts one screen with an explicit Intent and no extras, so every screen builds its
 * state from its own onCreate. The layout binds buttons to these methods by name, so a renamed
 * method only fails when its button is clicked.
 */
package kostas.menu.olympiacosapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kostas.menu.olympiacosapp.agonistikes.ChampionsLeague;
import kostas.menu.olympiacosapp.agonistikes.SuperLeague;
import kostas.menu.olympiacosapp.news.Nea;
import kostas.menu.olympiacosapp.roster.Roster;
import kostas.menu.olympiacosapp.vathmologies.Vathmologia;

/**
 * The launcher: a menu with one button per screen. Each button names its method in
 * R.layout.activity_main through android:onClick.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The View parameter and public visibility are what android:onClick requires, even though the
     * view is not used.
     */
    public void openNea(View view) {
        startActivity(new Intent(this, Nea.class));
    }

    public void openSuperLeague(View view) {
        startActivity(new Intent(this, SuperLeague.class));
    }

    public void openChampionsLeague(View view) {
        startActivity(new Intent(this, ChampionsLeague.class));
    }

    public void openVathmologia(View view) {
        startActivity(new Intent(this, Vathmologia.class));
    }

    public void openRoster(View view) {
        startActivity(new Intent(this, Roster.class));
    }
}
