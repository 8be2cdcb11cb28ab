package wc;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope under another name. */
public interface ChannelScope extends CoroutineScope {
}
