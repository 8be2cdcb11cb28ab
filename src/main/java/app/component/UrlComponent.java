package app.component;

/**
 * A part that shows a web address.
 */
public interface UrlComponent extends Component {
}
