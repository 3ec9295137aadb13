package com.fentevel.domain.model

/** A saved trip, as the dashboard state holds its latest one (the trips screens give it its members). */
class Trip
