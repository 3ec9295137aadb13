package unnamed

/** The car image override the dashboard state carries for the selected car (the first commit names no members). */
class qr
