package material

/** The theme's typography, as the compiled parts read it. */
typealias LabelStyles = widgets.LabelStyles
