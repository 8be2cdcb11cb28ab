package app.keys;

/** A snippet variable resolver's names: its keys are the variable names it resolves. */
public interface VariableProvider extends KeysProvider {
    String[] getVariableNames();

    @Override
    default String[] keys() {
        return getVariableNames();
    }
}
