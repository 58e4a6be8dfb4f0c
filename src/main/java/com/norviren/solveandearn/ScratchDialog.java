/*
 * Shows a scratch-card dialog whose hidden value is a random number of points from 0 to 9, picked
 * when the dialog is built. The host activity must implement DialogListener, which onAttach
 * checks, because the claim button passes the points as a string to that listener after dismissing
 * the dialog. The points field is shared by two handlers: the reveal callback writes it into the
 * view, and the claim handler sends it on.
 */
package com.norviren.solveandearn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.cooltechworks.views.ScratchTextView;

import java.util.Random;

public class ScratchDialog extends AppCompatDialogFragment {
       private TextView textViewpoints;
       /**
        * Chosen once per onCreateDialog, so the value shown on reveal and the value claimed are
        * always the same.
        */
       private int points;
       private   DialogListener listener;
    @SuppressLint({"SetTextI18n", "CutPasteId"})
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

     LayoutInflater layoutInflater=getActivity().getLayoutInflater();
     View v=layoutInflater.inflate(R.layout.scratch_dialog,null);
     builder.setView(v);
     builder.setCancelable(false);
     points=randomPoint();
        // Both lookups return the same view with id points; the TextView reference is the one the
        // reveal callback writes to.
        textViewpoints=v.findViewById(R.id.points);

     ScratchTextView scratchTextView=v.findViewById(R.id.points);
        if(scratchTextView!=null)
        {
            scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView scratchTextView) {

                    textViewpoints.setText(points+"");
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float percent) {
                    // A toast appears only when the reported percentage equals exactly 30, 50, 80
                    // or 90; any other value shows nothing.
                    if(percent==30.0)
                    {
                        Toast.makeText(getActivity(), "Please Scratch The Whole Image", Toast.LENGTH_SHORT).show();
                    }
                    else if(percent==50.0)
                    {
                        Toast.makeText(getActivity(), "Please Scratch The Whole Image", Toast.LENGTH_SHORT).show();
                    }
                    else if(percent==80.0)
                    {
                        Toast.makeText(getActivity(), "Please Scratch The Whole Image", Toast.LENGTH_SHORT).show();
                    }
                    else if(percent==90.0)
                    {
                        Toast.makeText(getActivity(), "Please Scratch The Whole Image", Toast.LENGTH_SHORT).show();
                    }

                }

            });
        }
     View claimbtn=v.findViewById(R.id.claimbtn);
     claimbtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Dismisses first, then reports to the host attached in onAttach; for example, 7
            // points arrive at the listener as the string "7".
            dismiss();
         listener.sendReceivePoints(points+"");
         }
     });

     return builder.create();
    }

    private int randomPoint() {
        // nextInt(10) yields 0 through 9 inclusive, so a card worth zero points is possible.
        return new Random().nextInt(10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try
        {
            // A failed cast is rethrown with a message naming the context, so a host without
            // DialogListener fails when the dialog attaches rather than later when the claim
            // button is pressed.
            listener=(DialogListener)context;
        }
        catch (ClassCastException e)
        {
            throw  new ClassCastException(context.toString()+" must Implement Dialog Listener");
        }
    }
    public   interface DialogListener
    {
        void sendReceivePoints(String points);
    }
}
