/*
 * Settings screen that reads and writes the speed-warning switch and limit through SaveValueKhan
 * and offers help, rating and store rows. onCreate fills the switch and the limit text from the
 * saved values, so the screen opens showing what was last stored, and then routes each row tap to
 * onClick. The switch saves on every change. The limit is saved only from a dialog, and only after
 * the entered text passes validation. The remaining rows open a dialog or an external view.
 */
package com.garnolia.apps.speed_camera;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class SettingKhan extends AppCompatActivity implements View.OnClickListener {


    private Switch mySwitch;
    private LinearLayout limitMaxLayout;
    TextView maxSpeedText, help, rate, more;
    private SaveValueKhan saveValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_khan);

        // The application context is passed to the store. Both reads below run before the switch
        // listener is attached, so setChecked does not trigger a save.
        saveValue = new SaveValueKhan(getApplicationContext());

        mySwitch = findViewById(R.id.switch1);
        limitMaxLayout = findViewById(R.id.limitMaxLayout);
        maxSpeedText = findViewById(R.id.maxSpeedText);

        help = findViewById(R.id.help);
        rate = findViewById(R.id.rate);
        more = findViewById(R.id.more);

        mySwitch.setChecked(saveValue.getWarning());

        // Shows 100 when no limit has been saved yet, because that is the default getWarningLimit
        // returns.
        maxSpeedText.setText(String.valueOf(saveValue.getWarningLimit()));

        limitMaxLayout.setOnClickListener(this);
        help.setOnClickListener(this);
        rate.setOnClickListener(this);
        more.setOnClickListener(this);

        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                saveValue.setWarning(b);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.limitMaxLayout:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Inflated with a null parent because the AlertDialog supplies the container; a
                // new dialog and a new EditText are built on every tap of the row.
                View view2 = getLayoutInflater().inflate(R.layout.dialog_khan, null);
                builder.setView(view2);
                final AlertDialog alertDialog = builder.create();
                final EditText editText = view2.findViewById(R.id.editText);
                view2.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Empty input gets its own message. The text is not trimmed, so a lone
                        // space goes on to parsing, fails there, and ends in the invalid-limit
                        // toast.
                        if (editText.getText().toString().equals("")) {
                            Toast.makeText(SettingKhan.this, "Please enter speed limit!", Toast.LENGTH_SHORT).show();
                        } else {
                            int i;
                            try {
                                i = Integer.valueOf(editText.getText().toString());
                            } catch (NumberFormatException e) {
                                // Too long for an int, so above any valid limit.
                                i = Integer.MAX_VALUE;
                            }
                            // Zero and anything above 240 are rejected, including the MAX_VALUE
                            // set above. For example, 80 is saved, shown on the row and closes the
                            // dialog, while 300 leaves the dialog open with a toast.
                            if (i != 0 && i <= 240) {

                                saveValue.setWarningLimit(i);

                                maxSpeedText.setText(String.valueOf(i));

                                alertDialog.dismiss();

                            } else {
                                Toast.makeText(SettingKhan.this, "Please enter valid speed limit!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });

                alertDialog.show();
                break;
            case R.id.help:

                final Dialog helpDialog = new Dialog(this, R.style.DialogSlideAnim1);
                helpDialog.setContentView(R.layout.dialog_help_khan);
                // The transparent window background means only what the inflated help layout draws
                // is visible, not the default dialog frame.
                helpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                helpDialog.show();

                break;
            case R.id.rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The store URI is built from this app's own package name, so the link follows
                // whatever package the app is installed under. If nothing can handle it, the
                // exception is caught and a toast is shown.
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No store app found!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.more:

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
                break;

        }
    }
}
