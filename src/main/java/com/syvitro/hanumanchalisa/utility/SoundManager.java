/*
 * Plays four raw sounds from one shared SoundPool on the music stream. getInstance keeps a single
 * instance, built on first use, and records the latest Context, which the play methods use to
 * queue a reload of the sound they just played. The load listener then swaps the reloaded sample
 * id into the map. The looping chant and sruthi streams, and the last conch stream, are the ones
 * pause, resume and stop act on. stop releases the pool and clear drops the instance, so the next
 * getInstance builds and loads everything afresh.
 */
package com.syvitro.hanumanchalisa.utility;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.syvitro.hanumanchalisa.R;

public class SoundManager {
    /**
     * Keys into mSoundPoolMap and mLoadingMap, one per sample loaded in init.
     */
    public static int SOUNDPOOLSND_BELL = 0;
    public static int SOUNDPOOLSND_COANCH = 1;
    public static int SOUNDPOOLSND_OM_CHANT = 2;
    public static int SOUNDPOOLSND_SRUTHI = 3;
    /**
     * Passed as the pool's stream limit, so at most four sounds play at the same time.
     */
    public static final int maxSounds = 4;
    /**
     * When true, every play method returns before touching the pool, while pause, resume and stop
     * still act.
     */
    public static boolean isSoundTurnedOff = false;
    private static SoundManager mSoundManager;
    /**
     * Replaced on each getInstance call and used by the play methods for reloads, so it is
     * whatever Context was passed last.
     */
    public static Context context;

    private SoundPool mSoundPool;
    private AudioManager mAudioManager;

    /**
     * Maps each SOUNDPOOLSND_ key to the sample id currently played for it, and the load listener
     * updates entries as reloads finish.
     */
    private SparseArray<Integer> mSoundPoolMap;
    /**
     * Sample ids of reloads still loading, each mapped to its SOUNDPOOLSND_ key.
     */
    private SparseIntArray mLoadingMap = new SparseIntArray();

    /**
     * Stream ids from the last conch, chant and sruthi plays, kept so that stop, pause and resume
     * can reach those streams.
     */
    private int idCounch;
    public int idOmChant;
    public int idSruthi;



    /**
     * The instance is built only on the first call, or on the first call after clear, and a later
     * ctx replaces only the static context.
     */
    public static SoundManager getInstance(Context ctx) {
        if (mSoundManager == null) {
            mSoundManager = new SoundManager(ctx);
        }
        context = ctx;
        return mSoundManager;
    }

    public SoundManager(Context ctx) {

        mAudioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        mSoundPool = new SoundPool(maxSounds, AudioManager.STREAM_MUSIC, 0);
        // A reload takes its sound's place only once it has loaded, and the copy it replaces is
        // unloaded then, so plays in between use a loaded sample and the pool keeps one per sound.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // init's own loads are never put in mLoadingMap, so they yield -1 and only the
                // delete runs. A reload with nonzero status is dropped and the old sample stays in
                // use.
                int key = mLoadingMap.get(sampleId, -1);
                if (key != -1 && status == 0) {
                    soundPool.unload(mSoundPoolMap.get(key));
                    mSoundPoolMap.put(key, sampleId);
                }
                mLoadingMap.delete(sampleId);
            }
        });
        init(ctx);
    }

    public void init(Context ctx) {

        mSoundPoolMap = new SparseArray<>();

        mSoundPoolMap.put(SOUNDPOOLSND_BELL, mSoundPool.load(ctx, R.raw.bell, 1));
        mSoundPoolMap.put(SOUNDPOOLSND_COANCH, mSoundPool.load(ctx, R.raw.conch, 1));
        mSoundPoolMap.put(SOUNDPOOLSND_OM_CHANT, mSoundPool.load(ctx, R.raw.track4, 1));
        mSoundPoolMap.put(SOUNDPOOLSND_SRUTHI, mSoundPool.load(ctx, R.raw.sruthi, 1));

    }

    public void playSound(int index, float speed) {
        if(isSoundTurnedOff) return;

        // This is the stream's integer volume index; for example, 10 gives each channel a play
        // volume of 7 below.
        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Priority 1 and loop 0 play the sample once, at the caller's rate.
        mSoundPool.play(mSoundPoolMap.get(index), streamVolume - 3, streamVolume - 3, 1,
                0, speed);
    }


    public void playBellTwo() {
        if(isSoundTurnedOff) return;

        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Plays the bell once at the stream's volume index and normal rate, then queues a reload
        // of it.
        mSoundPool.play(mSoundPoolMap.get(SOUNDPOOLSND_BELL), streamVolume, streamVolume, 1,
                0, 1.0f);

        // Loads the bell again; the map takes the fresh sample id once it has loaded.
        mLoadingMap.put(mSoundPool.load(context, R.raw.bell, 1), SOUNDPOOLSND_BELL);

    }

    public void playBellOne(){
        if(isSoundTurnedOff) return;

        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        mSoundPool.play(mSoundPoolMap.get(SOUNDPOOLSND_BELL) , streamVolume, streamVolume, 1,
                0, 1.0f);

        mLoadingMap.put(mSoundPool.load(context, R.raw.bell, 1), SOUNDPOOLSND_BELL);

    }

    public void playConch(){
        if(isSoundTurnedOff) return;

        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // The stream id is saved so that pause, resume and stop affect this conch.
        idCounch = mSoundPool.play(mSoundPoolMap.get(SOUNDPOOLSND_COANCH) , streamVolume, streamVolume, 1,
                0, 1.0f);

        mLoadingMap.put(mSoundPool.load(context, R.raw.conch, 1), SOUNDPOOLSND_COANCH);

    }

    public void playStruthi() {
        if(isSoundTurnedOff) return;

        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Loop -1 repeats the sruthi until it is stopped, and the saved id is the only handle to
        // do that.
        idSruthi = mSoundPool.play(mSoundPoolMap.get(SOUNDPOOLSND_SRUTHI) , streamVolume, streamVolume, 1,
                -1, 1.0f);
        mLoadingMap.put(mSoundPool.load(context, R.raw.sruthi, 1), SOUNDPOOLSND_SRUTHI);

    }

    public void stop(){
        if(mSoundPool==null) return;
        mSoundPool.stop(idOmChant);
        mSoundPool.stop(idSruthi);
        mSoundPool.stop(idCounch);

        // release frees every sample. Nulling the pool afterwards makes later pause, resume and
        // stop calls return at once.
        mSoundPool.release();
        mSoundPool = null;
        // Dropping the instance means the next getInstance creates a new pool and loads all four
        // samples again.
        clear();

    }

    public void pause(){
        if(mSoundPool==null) return;

        mSoundPool.pause(idOmChant);
        mSoundPool.pause(idSruthi);
        mSoundPool.pause(idCounch);
    }

    public void resume(){
        if(mSoundPool==null) return;

        mSoundPool.resume(idOmChant);
        mSoundPool.resume(idSruthi);
        mSoundPool.resume(idCounch);
    }


    public void playOmChant() {

        if(isSoundTurnedOff) return;

        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        idOmChant = mSoundPool.play(mSoundPoolMap.get(SOUNDPOOLSND_OM_CHANT), streamVolume, streamVolume, 1,
                -1, 1.0f);
        mLoadingMap.put(mSoundPool.load(context, R.raw.track4, 1), SOUNDPOOLSND_OM_CHANT);
    }



    /**
     * Nulls the current instance's pool, audio manager and map, then the instance itself. When no
     * instance exists, only the final assignment runs.
     */
    public static void clear(){

        if(mSoundManager!=null) {
            mSoundManager.mSoundPool = null;
            mSoundManager.mAudioManager = null;
            mSoundManager.mSoundPoolMap = null;
        }
        mSoundManager=null;
    }

}
