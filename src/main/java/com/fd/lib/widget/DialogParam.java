/*
 * Holds the texts and click listeners for a SimpleDialogFragment, filled in through chained
 * setters, many of which are aliases that forward to one of a few real setters. Only the four
 * strings take part in Parcelable: writeToParcel writes them and the Parcel constructor reads them
 * back in the same order. The two listeners stay on the instance the caller built, so a copy
 * created by CREATOR from a parcel has null listeners. The getters are read by the dialog when it
 * builds its views.
 */
package com.fd.lib.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * What a SimpleDialogFragment shows: a title, a message and up to two buttons, built fluently. The
 * texts travel in the dialog's arguments; the click listeners are handed over when the dialog is
 * made and are not parcelled.
 */
public class DialogParam implements Parcelable {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Not written to the parcel, so a copy rebuilt from the dialog's arguments has no listener
     * here and this stays null.
     */
    private transient View.OnClickListener positiveClickListener;
    private transient View.OnClickListener negativeClickListener;

    public DialogParam() {
    }

    /**
     * Reads the four strings in exactly the order that writeToParcel writes them; adding a field
     * means adding it at the same position in both places.
     */
    protected DialogParam(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveText = in.readString();
        negativeText = in.readString();
    }

    public DialogParam title(String title) {
        this.title = title;
        return this;
    }

    public DialogParam setTitle(String title) {
        return title(title);
    }

    public DialogParam message(String message) {
        this.message = message;
        return this;
    }

    public DialogParam content(String message) {
        return message(message);
    }

    public DialogParam setContent(String message) {
        return message(message);
    }

    /**
     * Sets the text and the listener together. A null listener is stored as given and replaces any
     * listener set before.
     */
    public DialogParam positiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveClickListener = listener;
        return this;
    }

    /** The only button of a one-button dialog. */
    public DialogParam button(String text, View.OnClickListener listener) {
        return positiveButton(text, listener);
    }

    /**
     * Changes only the text and keeps any listener set earlier, unlike positiveButton, which
     * replaces both.
     */
    public DialogParam positive(String text) {
        this.positiveText = text;
        return this;
    }

    public DialogParam positive(String text, View.OnClickListener listener) {
        return positiveButton(text, listener);
    }

    public DialogParam positiveText(String text) {
        return positive(text);
    }

    public DialogParam setPositive(String text) {
        return positive(text);
    }

    public DialogParam setPositiveText(String text) {
        return positive(text);
    }

    public DialogParam negativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeClickListener = listener;
        return this;
    }

    /**
     * Like positive(String): the negative listener already set stays as it is.
     */
    public DialogParam negative(String text) {
        this.negativeText = text;
        return this;
    }

    public DialogParam negative(String text, View.OnClickListener listener) {
        return negativeButton(text, listener);
    }

    public DialogParam negativeText(String text) {
        return negative(text);
    }

    public DialogParam setNegativeText(String text) {
        return negative(text);
    }

    /**
     * Returns this same object rather than a copy, so setters called later still change what an
     * earlier build() returned.
     */
    public DialogParam build() {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public View.OnClickListener getPositiveClickListener() {
        return positiveClickListener;
    }

    public View.OnClickListener getNegativeClickListener() {
        return negativeClickListener;
    }

    /**
     * Writes title, message, positive text and negative text in that order; the listeners are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written, only strings.
        return 0;
    }

    /**
     * Used by the framework to rebuild the object from the dialog's arguments through the Parcel
     * constructor.
     */
    public static final Creator<DialogParam> CREATOR = new Creator<DialogParam>() {
        @Override
        public DialogParam createFromParcel(Parcel in) {
            return new DialogParam(in);
        }

        @Override
        public DialogParam[] newArray(int size) {
            return new DialogParam[size];
        }
    };
}
