package geo

/** ChatWidget's name for the chat widget's location helper. */
typealias GeoLocationUtil = app.location.GeoLocationUtil
