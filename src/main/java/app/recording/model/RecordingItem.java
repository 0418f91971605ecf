/*
 * Mutable per-row state for one recording: display name, file path, playback and selection flags.
 */
package app.recording.model;

public class RecordingItem {
    public String name;
    public String path;
    public boolean playing;
    public boolean selected;
}
