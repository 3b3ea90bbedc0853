/*
 * Drop-down job picker whose entries come from the job_array string resource and whose choice is
 * written back to a data card by name. Each constructor creates and fills the list. bind drops the
 * first entry when the card already has a job, installs the adapter and listener, and selects the
 * card's job by matching text. Later user picks set the card's job to the chosen string and
 * refresh the completeness shown by the view.
 */
package com.zentelor.stylist.ui.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.DataCard;

import java.util.ArrayList;
import java.util.List;

import ru.noties.debug.Debug;

public class JobSpinner extends Spinner {
    /**
     * Job names in resource order; the first entry stays only while the card has no job.
     */
    private List<String> jobs;
    DataCard dataCard;
    DataViewI dataView;

    public JobSpinner(Context context) {
        super(context);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    public JobSpinner(Context context, int mode) {
        super(context, mode);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    public JobSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    public JobSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    public JobSpinner(Context context, AttributeSet attrs, int defStyle,
                      int mode) {
        super(context, attrs, defStyle, mode);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JobSpinner(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes, int mode) {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
        jobs = new ArrayList<String>();
        populateJobs();
    }

    public void bind(DataViewI view, DataCard card) {
        this.dataView = view;
        this.dataCard = card;
        // Once a job is set, the first resource entry is dropped and cannot be chosen again; each
        // call with a non-null job drops another entry.
        if (card.job!=null) {
            jobs.remove(0);
        }
        setupJobAdapter();
        // Selection is by matching text, so indexOf gives -1 when the card's job is not among the
        // entries.
        setSelection(jobs.indexOf(card.job));
    }

    private void setupJobAdapter() {
        ArrayAdapter<String> jobAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.simple_spinner_item, jobs);
        jobAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        this.setAdapter(jobAdapter);
        this.setOnItemSelectedListener(new OnItemSelectedListener() {
            // the first callback comes from setting the initial selection, not from the user
            private boolean firstSelection = true;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(!firstSelection) {
                    Debug.d("onItemSelected --- " + dataCard.getJob());
                    // Saves the entry's text, the same form bind matches with indexOf.
                    dataCard.setJob(JobSpinner.this.getSelectedItem().toString());
                    dataView.showCompleteness(dataCard.getCompleteness());
                } else {
                    firstSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void populateJobs() {
        String[] strings = this.getResources().getStringArray(R.array.job_array);

        for (String job : strings) {
            jobs.add(job);
        }
    }
}
