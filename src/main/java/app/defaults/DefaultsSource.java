package app.defaults;

/** What DefaultValues is: a source of shared default values. */
public interface DefaultsSource {
}
