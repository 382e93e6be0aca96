/*
 * A serializable zodiac-sign record plus a fixed catalogue of the twelve signs. getHoroscope
 * builds fresh instances, and each one carries an English name, a Hindi name, a drawable icon id,
 * a short feed key and a display string of name letters. getMatchingHoroscope searches that list
 * by English name. The Serializable marker is what lets AlarmReceiver put an instance straight
 * into an Intent extra.
 */
package com.syvitro.hanumanchalisa.modal;

import com.syvitro.hanumanchalisa.R;

import java.io.Serializable;
import java.util.ArrayList;

public class ClsHoroscope implements Serializable {
    private String engName;
    private String hindiName;
    private String namingCharacter;
    /**
     * Holds a short key such as "rashiaries", not a full address.
     */
    private String url;
    /**
     * Drawable resource id from R.drawable, so it is only meaningful inside this app's resources.
     */
    private int icon;
    private String hindiAlphabet;



    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getHindiName() {
        return hindiName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }

    public String getNamingCharacter() {
        return namingCharacter;
    }

    public void setNamingCharacter(String namingCharacter) {
        this.namingCharacter = namingCharacter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getHindiAlphabet() {
        return hindiAlphabet;
    }

    public void setHindiAlphabet(String hindiAlphabet) {
        this.hindiAlphabet = hindiAlphabet;
    }

    /**
     * Each call allocates twelve new objects, so a caller can change or reorder its list without
     * affecting any other caller. The order is fixed from Aries to Pisces, so index 0 is Aries and
     * index 11 is Pisces. getHoroscope never sets hindiAlphabet, so that field stays null on these
     * instances.
     */
    public static ArrayList<ClsHoroscope> getHoroscope() {
        ArrayList<ClsHoroscope> array = new ArrayList<>();

        ClsHoroscope aries = new ClsHoroscope();
        aries.setEngName("Aries");
        aries.setHindiName("मेष");
        aries.setIcon(R.drawable.ic_aries);
        aries.setUrl("rashiaries");
        // One display string of comma-separated letter groups, not a list; splitting it is up to
        // whoever reads it.
        aries.setNamingCharacter("A, L, E, I, O");
        array.add(aries);

        ClsHoroscope taurus = new ClsHoroscope();
        taurus.setEngName("Taurus");
        taurus.setHindiName("वृषभ");
        taurus.setIcon(R.drawable.ic_taurus);
        taurus.setUrl("rashitaurus");
        taurus.setNamingCharacter("B, V, U, W");
        array.add(taurus);

        ClsHoroscope gemini = new ClsHoroscope();
        gemini.setEngName("Gemini");
        gemini.setHindiName("मिथुन");
        gemini.setIcon(R.drawable.ic_gemini);
        gemini.setUrl("rashigemini");
        gemini.setNamingCharacter("K, CHH, GH, Q, C");
        array.add(gemini);

        ClsHoroscope cancer = new ClsHoroscope();
        cancer.setEngName("Cancer");
        cancer.setHindiName("कर्क");
        cancer.setIcon(R.drawable.ic_cancer);
        cancer.setUrl("rashicancer");
        cancer.setNamingCharacter("DD, H");
        array.add(cancer);

        ClsHoroscope leo = new ClsHoroscope();
        leo.setEngName("Leo");
        leo.setHindiName("सिंह");
        leo.setIcon(R.drawable.ic_leo);
        leo.setUrl("rashileo");
        leo.setNamingCharacter("M, TT");
        array.add(leo);

        ClsHoroscope virgo = new ClsHoroscope();
        virgo.setEngName("Virgo");
        virgo.setHindiName("कन्या");
        virgo.setIcon(R.drawable.ic_virgo);
        virgo.setUrl("rashivirgo");
        virgo.setNamingCharacter("P, TTHH");
        array.add(virgo);

        ClsHoroscope libra = new ClsHoroscope();
        libra.setEngName("Libra");
        libra.setHindiName("तुला");
        libra.setIcon(R.drawable.ic_libra);
        libra.setUrl("rashilibra");
        libra.setNamingCharacter("R, T");
        array.add(libra);

        ClsHoroscope scorpio = new ClsHoroscope();
        scorpio.setEngName("Scorpio");
        scorpio.setHindiName("वृश्चिक");
        scorpio.setIcon(R.drawable.ic_scorpio);
        scorpio.setUrl("rashiscorpio");
        scorpio.setNamingCharacter("N, Y");
        array.add(scorpio);

        ClsHoroscope sagittarius = new ClsHoroscope();
        sagittarius.setEngName("Sagittarius");
        sagittarius.setHindiName("धनु");
        sagittarius.setIcon(R.drawable.ic_sagittarius);
        sagittarius.setUrl("rashisagittarius");
        sagittarius.setNamingCharacter("BH, F, DH");
        array.add(sagittarius);

        ClsHoroscope capricorn = new ClsHoroscope();
        capricorn.setEngName("Capricorn");
        capricorn.setHindiName("मकर");
        capricorn.setIcon(R.drawable.ic_capricorn);
        capricorn.setUrl("rashicapricorn");
        capricorn.setNamingCharacter("KH, J");
        array.add(capricorn);

        ClsHoroscope aquarius = new ClsHoroscope();
        aquarius.setEngName("Aquarius");
        aquarius.setHindiName("कुंभ");
        aquarius.setIcon(R.drawable.ic_aquarius);
        aquarius.setUrl("rashiaquarius");
        aquarius.setNamingCharacter("G, S, Sh");
        array.add(aquarius);

        ClsHoroscope pisces = new ClsHoroscope();
        pisces.setEngName("Pisces");
        pisces.setHindiName("मीन");
        pisces.setIcon(R.drawable.ic_pisces);
        pisces.setUrl("rashipisces");
        pisces.setNamingCharacter("D, CH, Z, TH");
        array.add(pisces);

        return array;
    }

    /**
     * Rebuilds the whole catalogue on every call, then returns the first sign whose English name
     * equals signName exactly. The match is case-sensitive, so "Leo" finds a sign while "leo" or
     * "" returns null. A null signName also returns null rather than throwing, because every
     * engName set in getHoroscope is non-null and equals(null) is false.
     */
    public static ClsHoroscope getMatchingHoroscope(String signName) {
        for (ClsHoroscope cls : getHoroscope()) {
            if (cls.getEngName().equals(signName)) {
                return cls;
            }
        }
        return null;
    }
}
