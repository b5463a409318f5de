package io.presage.long_;

class AppNameResolver$PendingRequest {
	final AppNameResolver outer;

	public int      uid;
	public String   origin;
	public String   packageName;

	public AppNameResolver$PendingRequest( AppNameResolver outer, int uid, String origin, String packageName ) {
		this.outer = outer;
		this.uid            = uid;
		this.origin         = origin;
		this.packageName    = packageName;
	}
}
