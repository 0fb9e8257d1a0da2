package MyGame;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text value per key on the phone, one record store per key.
 */
public final class Storage {

    /**
     * The saved text, or "" where nothing is stored.
     */
    public static String load(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            try {
                if (store.getNumRecords() > 0) return new String(store.getRecord(1));
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static void save(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            try {
                if (store.getNumRecords() > 0) store.setRecord(1, data, 0, data.length);
                else store.addRecord(data, 0, data.length);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }
}
