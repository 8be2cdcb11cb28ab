package events;

/** An event of the code editor that a completion listener reacts to. */
public class affinityRun {
}
