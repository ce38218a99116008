import com.codename1.io.Preferences;

/**
 * Application settings, kept between runs in Codename One's {@link Preferences}.
 */
final class SettingsStore {

    boolean contains(String key) {
        // Any stored value counts as present; only a missing key gives false.
        return Preferences.get(key, null) != null;
    }

    void save(String key, String value) {
        Preferences.set(key, value);
    }
}
