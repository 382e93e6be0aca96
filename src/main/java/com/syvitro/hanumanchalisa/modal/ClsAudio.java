/*
 * Models one audio track and builds the app's fixed catalog of them. getAudioList creates 21
 * entries in a set order: one bundled raw track at index 0, then nine downloadable tracks at
 * indices 1 to 9, then eleven more bundled tracks. For each downloadable track, its url and
 * downloaded flag depend on whether its .mp3 exists under the external storage bhajan folder.
 * reInitAudio rechecks those nine files in place by index, and getPlayOnlyAudioTrack filters a
 * list down to the entries that can be played now. Because reInitAudio finds entries by position,
 * the catalog order is a contract between these methods.
 */
package com.syvitro.hanumanchalisa.modal;

import android.os.Environment;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.utility.Utility;

import java.util.ArrayList;

/**
 * Mutable bean whose setters do no validation; instances are shared by reference between the
 * catalog list and any filtered list made from it.
 */
public class ClsAudio {
    private String name;
    /**
     * Raw resource id for bundled tracks; getAudioList never sets it on downloadable entries, so
     * it stays 0 there and identifies no resource.
     */
    private int rawIdOne;
    /**
     * No code here assigns this, so it keeps its default of 0.
     */
    private int rawIdTwo;
    private String description;
    /**
     * Playback flag changed by callers through setPlaying; the factory leaves it false, and
     * reInitAudio does not reset it.
     */
    private boolean isPlaying;

    /**
     * Snapshot of whether the local .mp3 existed when getAudioList or reInitAudio last checked;
     * nothing here updates it when a file is later written or deleted.
     */
    private boolean isDownloaded;
    /**
     * False for tracks shipped as raw resources, true for the nine tracks with a remote address;
     * getPlayOnlyAudioTrack keys on this.
     */
    private boolean isDownloadable;
    /**
     * For downloadable tracks, the base name of the .mp3 in the bhajan folder; for bundled ones,
     * the raw resource name. It can differ from name, as with Shree-hanuman, whose file is
     * Shree-hanuman-Sunderkand.
     */
    private String fileName;
    /**
     * Local absolute path when the file exists, otherwise the remote http address; bundled tracks
     * are never given one, so it is null for them.
     */
    private String url;


    /**
     * Returns the downloaded flag under another name; getAudioList leaves it false for bundled
     * tracks, which is why getPlayOnlyAudioTrack also checks isDownloadable.
     */
    public boolean completed()
    {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        isDownloadable = downloadable;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRawIdOne() {
        return rawIdOne;
    }

    public void setRawIdOne(int rawIdOne) {
        this.rawIdOne = rawIdOne;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getRawIdTwo() {
        return rawIdTwo;
    }

    public void setRawIdTwo(int rawIdTwo) {
        this.rawIdTwo = rawIdTwo;
    }

    /**
     * Builds a fresh list on every call and calls Utility.isFileExists once per downloadable
     * track, so the flags reflect the disk only at that moment; reInitAudio refreshes a kept list
     * later.
     */
    public static ArrayList<ClsAudio> getAudioList() {
        ArrayList<ClsAudio> audios = new ArrayList<>();

        // Index 0: a bundled track played from a raw resource, so it gets no url and stays not
        // downloaded.
        ClsAudio hanumanChalisaGulshanKumar = new ClsAudio();
        hanumanChalisaGulshanKumar.setName("Hanuman Chalisa");
        hanumanChalisaGulshanKumar.setDescription("By Gulshan Kumar");
        hanumanChalisaGulshanKumar.setRawIdOne(R.raw.hanuman_chalisa_gulshan_kumar);
        hanumanChalisaGulshanKumar.setFileName("hanuman_chalisa_gulshan_kumar");
        hanumanChalisaGulshanKumar.setDownloadable(false);
        audios.add(hanumanChalisaGulshanKumar);

        // Index 1 is the first of the nine downloadable tracks that reInitAudio refreshes by
        // position; adding or removing an entry before index 10 shifts those positions.
        ClsAudio AartiKijeHanumanLalaKi = new ClsAudio();
        AartiKijeHanumanLalaKi.setName("Aarti-Kije-Hanuman-Lala-Ki");
        AartiKijeHanumanLalaKi.setDescription("Aarti Hanuman Ji Ki");
        AartiKijeHanumanLalaKi.setDownloadable(true);
        // The local path is the external storage root plus /hanumanchalisa/bhajan/ plus the file
        // name plus .mp3, for example <root>/hanumanchalisa/bhajan/Aarti-Kije-Hanuman-Lala-Ki.mp3.
        // A file saved under any other name is not found by this check.
        String filePathAarti = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Aarti-Kije-Hanuman-Lala-Ki"+".mp3";
        boolean isFileExist = Utility.isFileExists(filePathAarti);
        AartiKijeHanumanLalaKi.setDownloaded(isFileExist);
        AartiKijeHanumanLalaKi.setFileName("Aarti-Kije-Hanuman-Lala-Ki");
        // Chooses the source: if the file is present, the url becomes the local path so playback
        // needs no network; otherwise the url is the remote address.
        if(isFileExist)
            AartiKijeHanumanLalaKi.setUrl(filePathAarti);
        else
            AartiKijeHanumanLalaKi.setUrl("http://media.bhajan.example/Aarti-Kije-Hanuman-Lala-Ki.mp3");
        audios.add(AartiKijeHanumanLalaKi);

        // Index 2; the same existence check sets both the url and the downloaded flag.
        ClsAudio AmritvaniSankatMochan = new ClsAudio();
        AmritvaniSankatMochan.setName("Amritvani-Sankat-Mochan");
        AmritvaniSankatMochan.setDescription("Amritvani");
        AmritvaniSankatMochan.setDownloadable(true);
        String filePathAmritvani = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Amritvani-Sankat-Mochan"+".mp3";
        boolean isFileExist1 = Utility.isFileExists(filePathAmritvani);
        AmritvaniSankatMochan.setDownloaded(isFileExist1);
        AmritvaniSankatMochan.setFileName("Amritvani-Sankat-Mochan");
        if(isFileExist1)
            AmritvaniSankatMochan.setUrl(filePathAmritvani);
        else
            AmritvaniSankatMochan.setUrl("http://media.bhajan.example/Amritvani-Sankat-Mochan.mp3");
        audios.add(AmritvaniSankatMochan);

        // Index 3; name, description and file name all share the same text here, unlike the
        // entries at indices 8 and 9.
        ClsAudio BajarangBan = new ClsAudio();
        BajarangBan.setName("Bajarang-Ban");
        BajarangBan.setDescription("Bajarang-Ban");
        BajarangBan.setDownloadable(true);
        String filePathBajarangBan = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Bajarang-Ban"+".mp3";
        boolean isFileExist2 = Utility.isFileExists(filePathBajarangBan);
        BajarangBan.setDownloaded(isFileExist2);
        BajarangBan.setFileName("Bajarang-Ban");
        if(isFileExist2)
            BajarangBan.setUrl(filePathBajarangBan);
        else
            BajarangBan.setUrl("http://media.bhajan.example/Bajarang-Ban.mp3");
        audios.add(BajarangBan);

        // Index 4; its path and remote address both use the file name Hanuman-Ashtak.
        ClsAudio HanumanAshtak = new ClsAudio();
        HanumanAshtak.setName("Hanuman-Ashtak");
        HanumanAshtak.setDescription("Hanuman-Ashtak");
        HanumanAshtak.setDownloadable(true);
        String filePathHanumanAshtak = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-Ashtak"+".mp3";
        boolean isFileExist3 = Utility.isFileExists(filePathHanumanAshtak);
        HanumanAshtak.setDownloaded(isFileExist3);
        HanumanAshtak.setFileName("Hanuman-Ashtak");
        if(isFileExist3)
            HanumanAshtak.setUrl(filePathHanumanAshtak);
        else
            HanumanAshtak.setUrl("http://media.bhajan.example/Hanuman-Ashtak.mp3");
        audios.add(HanumanAshtak);

        // Index 5; reInitAudio names its local variable gayatriMantra but addresses the same
        // position.
        ClsAudio HanumanGayatriMantra = new ClsAudio();
        HanumanGayatriMantra.setName("Hanuman-Gayatri-Mantra");
        HanumanGayatriMantra.setDescription("Hanuman-Gayatri-Mantra");
        HanumanGayatriMantra.setDownloadable(true);
        String filePathHanumanGayatriMantra = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-Gayatri-Mantra"+".mp3";
        boolean isFileExist4 = Utility.isFileExists(filePathHanumanGayatriMantra);
        HanumanGayatriMantra.setDownloaded(isFileExist4);
        HanumanGayatriMantra.setFileName("Hanuman-Gayatri-Mantra");
        if(isFileExist4)
            HanumanGayatriMantra.setUrl(filePathHanumanGayatriMantra);
        else
            HanumanGayatriMantra.setUrl("http://media.bhajan.example/Hanuman-Gayatri-Mantra.mp3");
        audios.add(HanumanGayatriMantra);

        // Index 6; the lowercase jab in the name is also used in the file name and path, and the
        // file check matches that exact text.
        ClsAudio HanumanjabChale = new ClsAudio();
        HanumanjabChale.setName("Hanuman-jab-Chale");
        HanumanjabChale.setDescription("Hanuman-jab-Chale");
        HanumanjabChale.setDownloadable(true);
        String filePathHanumanjabChale = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-jab-Chale"+".mp3";
        boolean isFileExist5 = Utility.isFileExists(filePathHanumanjabChale);
        HanumanjabChale.setDownloaded(isFileExist5);
        HanumanjabChale.setFileName("Hanuman-jab-Chale");
        if(isFileExist5)
            HanumanjabChale.setUrl(filePathHanumanjabChale);
        else
            HanumanjabChale.setUrl("http://media.bhajan.example/Hanuman-jab-Chale.mp3");
        audios.add(HanumanjabChale);

        // Index 7, the last downloadable entry whose name and file name are the same text.
        ClsAudio MangalMoortiMarutiNandan = new ClsAudio();
        MangalMoortiMarutiNandan.setName("Mangal-Moorti-Maruti-Nandan");
        MangalMoortiMarutiNandan.setDescription("Mangal-Moorti-Maruti-Nandan");
        MangalMoortiMarutiNandan.setDownloadable(true);
        String filePathMangalMoortiMarutiNandan = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Mangal-Moorti-Maruti-Nandan"+".mp3";
        boolean isFileExist6  = Utility.isFileExists(filePathMangalMoortiMarutiNandan);
        MangalMoortiMarutiNandan.setDownloaded(isFileExist6);
        MangalMoortiMarutiNandan.setFileName("Mangal-Moorti-Maruti-Nandan");
        if(isFileExist6)
            MangalMoortiMarutiNandan.setUrl(filePathMangalMoortiMarutiNandan);
        else
            MangalMoortiMarutiNandan.setUrl("http://media.bhajan.example/Mangal-Moorti-Maruti-Nandan.mp3");
        audios.add(MangalMoortiMarutiNandan);

        // Index 8: the name drops the -Bhajman suffix that the file name and both paths carry, so
        // files are found by fileName, not name.
        ClsAudio ShreeRamchandraKripaluBhajman = new ClsAudio();
        ShreeRamchandraKripaluBhajman.setName("Shree-Ramchandra-Kripalu");
        ShreeRamchandraKripaluBhajman.setDescription("Jay Shree Ram");
        ShreeRamchandraKripaluBhajman.setDownloadable(true);
        String filePathShreeRamchandraKripaluBhajman = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Shree-Ramchandra-Kripalu-Bhajman"+".mp3";
        boolean isFileExist7  = Utility.isFileExists(filePathShreeRamchandraKripaluBhajman);
        ShreeRamchandraKripaluBhajman.setDownloaded(isFileExist7);
        ShreeRamchandraKripaluBhajman.setFileName("Shree-Ramchandra-Kripalu-Bhajman");
        if(isFileExist7)
            ShreeRamchandraKripaluBhajman.setUrl(filePathShreeRamchandraKripaluBhajman);
        else
            ShreeRamchandraKripaluBhajman.setUrl("http://media.bhajan.example/Shree-Ramchandra-Kripalu-Bhajman.mp3");
        audios.add(ShreeRamchandraKripaluBhajman);

        // Index 9, the last downloadable entry; its name Shree-hanuman differs from its file name
        // Shree-hanuman-Sunderkand.
        ClsAudio ShreeHanuman = new ClsAudio();
        ShreeHanuman.setName("Shree-hanuman");
        ShreeHanuman.setDescription("Shree Hanuman");
        ShreeHanuman.setDownloadable(true);
        String filePathShreeHanuman = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Shree-hanuman-Sunderkand"+".mp3";
        boolean isFileExist8  = Utility.isFileExists(filePathShreeHanuman);
        ShreeHanuman.setDownloaded(isFileExist8);
        ShreeHanuman.setFileName("Shree-hanuman-Sunderkand");
        if(isFileExist8)
            ShreeHanuman.setUrl(filePathShreeHanuman);
        else
            ShreeHanuman.setUrl("http://media.bhajan.example/Shree-hanuman-Sunderkand.mp3");
        audios.add(ShreeHanuman);



        // Index 10 starts the bundled block: each entry has a raw resource, downloadable set to
        // false and no url, so each one passes getPlayOnlyAudioTrack.
        ClsAudio hanumanAshtottara = new ClsAudio();
        hanumanAshtottara.setName("Hanuman Ashtottara");
        hanumanAshtottara.setDescription("108 name of Lord Hanumanji");
        hanumanAshtottara.setRawIdOne(R.raw.hanuman_ashtottara);
        hanumanAshtottara.setFileName("hanuman_ashtottara");
        hanumanAshtottara.setDownloadable(false);
        audios.add(hanumanAshtottara);

        ClsAudio maruthanandana = new ClsAudio();
        maruthanandana.setName("Marutha Nandana");
        maruthanandana.setDescription("Chant of Lord Hanumanji");
        // For bundled tracks the file name repeats the raw resource name, here track1.
        maruthanandana.setRawIdOne(R.raw.track1);
        maruthanandana.setFileName("track1");
        maruthanandana.setDownloadable(false);
        audios.add(maruthanandana);

        ClsAudio aumHumHanumate = new ClsAudio();
        aumHumHanumate.setName("Aum Hum Hanumate");
        aumHumHanumate.setDescription("Chant of Lord Hanumanji");
        aumHumHanumate.setRawIdOne(R.raw.track3);
        aumHumHanumate.setFileName("track3");
        aumHumHanumate.setDownloadable(false);
        audios.add(aumHumHanumate);

        ClsAudio aumAnjaneyayaLight = new ClsAudio();
        aumAnjaneyayaLight.setName("Aum Anjaneyaya - Light");
        aumAnjaneyayaLight.setDescription("Chant of Lord Hanumanji");
        aumAnjaneyayaLight.setRawIdOne(R.raw.track4);
        aumAnjaneyayaLight.setFileName("track4");
        aumAnjaneyayaLight.setDownloadable(false);
        audios.add(aumAnjaneyayaLight);

        ClsAudio aumAnjaneyayaBold = new ClsAudio();
        aumAnjaneyayaBold.setName("Aum Anjaneyaya - Bold");
        aumAnjaneyayaBold.setDescription("Chant of Lord Hanumanji");
        aumAnjaneyayaBold.setRawIdOne(R.raw.track5);
        aumAnjaneyayaBold.setFileName("track5");
        aumAnjaneyayaBold.setDownloadable(false);
        audios.add(aumAnjaneyayaBold);

        ClsAudio aumShreeMix = new ClsAudio();
        aumShreeMix.setName("Aum Shree  Hanumate - Mix");
        aumShreeMix.setDescription("Chant of Lord Hanumanji");
        aumShreeMix.setRawIdOne(R.raw.track6);
        aumShreeMix.setFileName("track6");
        aumShreeMix.setDownloadable(false);
        audios.add(aumShreeMix);

        ClsAudio aumShreeSoul = new ClsAudio();
        aumShreeSoul.setName("Aum Shree  Hanumate - Soul");
        aumShreeSoul.setDescription("Chant of Lord Hanumanji");
        aumShreeSoul.setRawIdOne(R.raw.track7);
        aumShreeSoul.setFileName("track7");
        aumShreeSoul.setDownloadable(false);
        audios.add(aumShreeSoul);

        ClsAudio aumShreeDeep = new ClsAudio();
        aumShreeDeep.setName("Aum Shree  Hanumate - Deep");
        aumShreeDeep.setDescription("Chant of Lord Hanumanji");
        aumShreeDeep.setRawIdOne(R.raw.track8);
        aumShreeDeep.setFileName("track8");
        aumShreeDeep.setDownloadable(false);
        audios.add(aumShreeDeep);

        // Indices 18 and 19 differ only in name and raw resource; their description is the same.
        ClsAudio ramJaiRamMale = new ClsAudio();
        ramJaiRamMale.setName("Shree Ram Jay Ram - Male");
        ramJaiRamMale.setDescription("Chant of Lord Shree Ram");
        ramJaiRamMale.setRawIdOne(R.raw.track9);
        ramJaiRamMale.setFileName("track9");
        ramJaiRamMale.setDownloadable(false);
        audios.add(ramJaiRamMale);


        ClsAudio ramJaiRamFemale = new ClsAudio();
        ramJaiRamFemale.setName("Shree Ram Jay Ram - Female");
        ramJaiRamFemale.setDescription("Chant of Lord Shree Ram");
        ramJaiRamFemale.setRawIdOne(R.raw.track10);
        ramJaiRamFemale.setFileName("track10");
        ramJaiRamFemale.setDownloadable(false);
        audios.add(ramJaiRamFemale);

        // Index 20, the final entry, which makes the list 21 long.
        ClsAudio om = new ClsAudio();
        om.setName("Om");
        om.setDescription("Deep Chant of Om");
        om.setRawIdOne(R.raw.omchant);
        om.setFileName("omchant");
        om.setDownloadable(false);
        audios.add(om);

        return audios;
    }


    /**
     * Rechecks the nine downloadable tracks in place: for each index from 1 to 9 it rewrites the
     * name, description, file name, downloadable flag, downloaded flag and url from the current
     * disk state. The list must hold at least 10 entries in getAudioList order; a shorter list
     * throws IndexOutOfBoundsException, and a reordered one is silently given the wrong data.
     * Because it changes the shared objects, lists made by getPlayOnlyAudioTrack see the new
     * flags, but which entries they hold is not recomputed.
     */
    public static void reInitAudio(ArrayList<ClsAudio> audios) {

        // Index 1 must be the Aarti entry. For example, once its file has been saved, this call
        // turns downloaded from false to true and changes the url from the remote address to the
        // local path.
        ClsAudio AartiKijeHanumanLalaKi = audios.get(1);
        AartiKijeHanumanLalaKi.setName("Aarti-Kije-Hanuman-Lala-Ki");
        AartiKijeHanumanLalaKi.setDescription("Aarti Hanuman Ji Ki");
        AartiKijeHanumanLalaKi.setDownloadable(true);
        // This path must match the one built in getAudioList exactly, or the two methods disagree
        // about whether the track is downloaded.
        String filePathAarti = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Aarti-Kije-Hanuman-Lala-Ki"+".mp3";
        boolean isFileExist = Utility.isFileExists(filePathAarti);
        AartiKijeHanumanLalaKi.setDownloaded(isFileExist);
        AartiKijeHanumanLalaKi.setFileName("Aarti-Kije-Hanuman-Lala-Ki");
        if(isFileExist)
            AartiKijeHanumanLalaKi.setUrl(filePathAarti);
        else
            AartiKijeHanumanLalaKi.setUrl("http://media.bhajan.example/Aarti-Kije-Hanuman-Lala-Ki.mp3");

        // Index 2: Amritvani, same steps as above.
        ClsAudio AmritvaniSankatMochan = audios.get(2);
        AmritvaniSankatMochan.setName("Amritvani-Sankat-Mochan");
        AmritvaniSankatMochan.setDescription("Amritvani");
        AmritvaniSankatMochan.setDownloadable(true);
        String filePathAmritvani = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Amritvani-Sankat-Mochan"+".mp3";
        boolean isFileExist1 = Utility.isFileExists(filePathAmritvani);
        AmritvaniSankatMochan.setDownloaded(isFileExist1);
        AmritvaniSankatMochan.setFileName("Amritvani-Sankat-Mochan");
        if(isFileExist1)
            AmritvaniSankatMochan.setUrl(filePathAmritvani);
        else
            AmritvaniSankatMochan.setUrl("http://media.bhajan.example/Amritvani-Sankat-Mochan.mp3");

        // Index 3: Bajarang-Ban.
        ClsAudio BajarangBan = audios.get(3);
        BajarangBan.setName("Bajarang-Ban");
        BajarangBan.setDescription("Bajarang-Ban");
        BajarangBan.setDownloadable(true);
        String filePathBajarangBan = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Bajarang-Ban"+".mp3";
        boolean isFileExist2 = Utility.isFileExists(filePathBajarangBan);
        BajarangBan.setDownloaded(isFileExist2);
        BajarangBan.setFileName("Bajarang-Ban");
        if(isFileExist2)
            BajarangBan.setUrl(filePathBajarangBan);
        else
            BajarangBan.setUrl("http://media.bhajan.example/Bajarang-Ban.mp3");

        // Index 4: Hanuman-Ashtak.
        ClsAudio HanumanAshtak = audios.get(4);
        HanumanAshtak.setName("Hanuman-Ashtak");
        HanumanAshtak.setDescription("Hanuman-Ashtak");
        HanumanAshtak.setDownloadable(true);
        String filePathHanumanAshtak = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-Ashtak"+".mp3";
        boolean isFileExist3  = Utility.isFileExists(filePathHanumanAshtak);
        HanumanAshtak.setDownloaded(isFileExist3);
        HanumanAshtak.setFileName("Hanuman-Ashtak");
        if(isFileExist3)
            HanumanAshtak.setUrl(filePathHanumanAshtak);
        else
            HanumanAshtak.setUrl("http://media.bhajan.example/Hanuman-Ashtak.mp3");


        // Index 5; the strings here repeat those in getAudioList, so any change to a track must be
        // made in both places.
        ClsAudio gayatriMantra = audios.get(5);
        gayatriMantra.setName("Hanuman-Gayatri-Mantra");
        gayatriMantra.setDescription("Hanuman-Gayatri-Mantra");
        gayatriMantra.setDownloadable(true);
        String filePathgayatriMantra = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-Gayatri-Mantra"+".mp3";
        boolean isFileExist4  = Utility.isFileExists(filePathgayatriMantra);
        gayatriMantra.setDownloaded(isFileExist4);
        gayatriMantra.setFileName("Hanuman-Gayatri-Mantra");
        if(isFileExist4)
            gayatriMantra.setUrl(filePathgayatriMantra);
        else
            gayatriMantra.setUrl("http://media.bhajan.example/Hanuman-Gayatri-Mantra.mp3");


        // Index 6: Hanuman-jab-Chale.
        ClsAudio HanumanjabChale = audios.get(6);
        HanumanjabChale.setName("Hanuman-jab-Chale");
        HanumanjabChale.setDescription("Hanuman-jab-Chale");
        HanumanjabChale.setDownloadable(true);
        String filePathHanumanjabChale = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Hanuman-jab-Chale"+".mp3";
        boolean isFileExist5  = Utility.isFileExists(filePathHanumanjabChale);
        HanumanjabChale.setDownloaded(isFileExist5);
        HanumanjabChale.setFileName("Hanuman-jab-Chale");
        if(isFileExist5)
            HanumanjabChale.setUrl(filePathHanumanjabChale);
        else
            HanumanjabChale.setUrl("http://media.bhajan.example/Hanuman-jab-Chale.mp3");


        // Index 7: Mangal-Moorti-Maruti-Nandan.
        ClsAudio MangalMoortiMarutiNandan = audios.get(7);
        MangalMoortiMarutiNandan.setName("Mangal-Moorti-Maruti-Nandan");
        MangalMoortiMarutiNandan.setDescription("Mangal-Moorti-Maruti-Nandan");
        MangalMoortiMarutiNandan.setDownloadable(true);
        String filePathMangalMoortiMarutiNandan = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Mangal-Moorti-Maruti-Nandan"+".mp3";
        boolean isFileExist6  = Utility.isFileExists(filePathMangalMoortiMarutiNandan);
        MangalMoortiMarutiNandan.setDownloaded(isFileExist6);
        MangalMoortiMarutiNandan.setFileName("Mangal-Moorti-Maruti-Nandan");
        if(isFileExist6)
            MangalMoortiMarutiNandan.setUrl(filePathMangalMoortiMarutiNandan);
        else
            MangalMoortiMarutiNandan.setUrl("http://media.bhajan.example/Mangal-Moorti-Maruti-Nandan.mp3");

        // Index 8; like getAudioList, it uses the shorter name but the -Bhajman file name.
        ClsAudio ShreeRamchandraKripaluBhajman = audios.get(8);
        ShreeRamchandraKripaluBhajman.setName("Shree-Ramchandra-Kripalu");
        ShreeRamchandraKripaluBhajman.setDescription("Jay Shree Ram");
        ShreeRamchandraKripaluBhajman.setDownloadable(true);
        String filePathShreeRamchandraKripaluBhajman = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Shree-Ramchandra-Kripalu-Bhajman"+".mp3";
        boolean isFileExist7  = Utility.isFileExists(filePathShreeRamchandraKripaluBhajman);
        ShreeRamchandraKripaluBhajman.setDownloaded(isFileExist7);
        ShreeRamchandraKripaluBhajman.setFileName("Shree-Ramchandra-Kripalu-Bhajman");
        if(isFileExist7)
            ShreeRamchandraKripaluBhajman.setUrl(filePathShreeRamchandraKripaluBhajman);
        else
            ShreeRamchandraKripaluBhajman.setUrl("http://media.bhajan.example/Shree-Ramchandra-Kripalu-Bhajman.mp3");

        // Index 9 is the last one refreshed; index 0 and the entries from index 10 on are bundled
        // and are left untouched.
        ClsAudio ShreeHanuman = audios.get(9);
        ShreeHanuman.setName("Shree-hanuman");
        ShreeHanuman.setDescription("Shree Hanuman");
        ShreeHanuman.setDownloadable(true);
        String filePathShreeHanuman = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hanumanchalisa/bhajan/"+"Shree-hanuman-Sunderkand"+".mp3";
        boolean isFileExist8  = Utility.isFileExists(filePathShreeHanuman);
        ShreeHanuman.setDownloaded(isFileExist8);
        ShreeHanuman.setFileName("Shree-hanuman-Sunderkand");
        if(isFileExist8)
            ShreeHanuman.setUrl(filePathShreeHanuman);
        else
            ShreeHanuman.setUrl("http://media.bhajan.example/Shree-hanuman-Sunderkand.mp3");
    }




    /**
     * Returns a new list, in the original order, that holds the same objects rather than copies,
     * for the tracks that can play without a download: every bundled track plus the downloadable
     * ones whose file was found. For example, with the 21-entry catalog and only Bajarang-Ban on
     * disk, the 12 bundled tracks and Bajarang-Ban pass, giving 13 entries. An empty input gives
     * an empty list.
     */
    public static  ArrayList<ClsAudio> getPlayOnlyAudioTrack(ArrayList<ClsAudio> audios) {
            ArrayList<ClsAudio> playOnlyAudios = new ArrayList<>();

        for (ClsAudio audio : audios) {
            // Equivalent to !isDownloadable() || completed(): a downloadable track not yet on disk
            // is the only case rejected.
            if ((audio.isDownloadable() && audio.completed()) || (!audio.isDownloadable())) {
                playOnlyAudios.add(audio);
            }
        }
        return playOnlyAudios;
    }
}
