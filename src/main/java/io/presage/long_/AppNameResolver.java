/*
 * Resolves process or package names to a display label on a background thread and caches each
 * result under the name exactly as it was given. getInstance builds one shared instance from a
 * Context and starts its polling loop. enqueue adds a request to a semaphore-guarded queue and
 * caches a placeholder holding the raw name right away, so isCached answers true at once. run
 * calls processNext repeatedly, and each request it handles replaces the placeholder with the
 * label read from the package manager.
 */
package io.presage.long_;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.DeadObjectException;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

public class AppNameResolver extends Thread {
	private static AppNameResolver					instance		= null;
	private PackageManager							packageManager	= null;
	private Resources								resources		= null;
	private ActivityManager							activityManager	= null;
	private Drawable								defaultIcon		= null;
	private boolean									active			= true;
	/**
	 * Keys are the packageName passed to enqueue, including any ":" process suffix. Every access
	 * synchronizes on the map itself.
	 */
	private final HashMap< String, AppInfo >		cache			= new HashMap< String, AppInfo >();
	/**
	 * Fair one-permit semaphore guarding pending. It is held only around a single add or remove.
	 */
	private final Semaphore							lock			= new Semaphore( 1, true );
	private final LinkedList< PendingRequest >	pending			= new LinkedList< PendingRequest >();

	/**
	 * Only the first call's context is used. Later calls return the existing instance unchanged,
	 * so the thread is started once.
	 */
	public static synchronized AppNameResolver getInstance( Context context ) {
		if( instance != null ) {
			return instance;
		}
		instance					= new AppNameResolver();
		instance.packageManager		= context.getPackageManager();
		instance.resources			= context.getResources();
		instance.activityManager	= ( ( ActivityManager )context.getSystemService( Context.ACTIVITY_SERVICE ) );
		final DisplayMetrics metrics   = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		instance.start();

        return instance;
    }

	public void enqueue( int uid, String origin, String packageName ) {
		try {
			// If interrupted while waiting, the request is dropped and no placeholder is cached.
			lock.acquire();
		} catch ( InterruptedException exception ) {
			return;
		}
		pending.add( new PendingRequest( uid, origin, packageName ) );
		lock.release();
		// The placeholder lets isCached report true before resolution. processNext later
		// overwrites the same key.
		AppInfo info        = new AppInfo();
		info.label          = packageName;
		info.icon           = defaultIcon;
		synchronized( cache ) {
			cache.put( packageName, info );
		}
	}

	@Override
	public void run() {
		// Loops for the life of the process and handles at most one request per pass. The 500 ms
		// pause happens only when processNext returns false.
		while( true ) {
			if( !processNext() ) {
				try {
					sleep( 500 );
				} catch( InterruptedException e ) {

				}
			}
		}
	}

	/**
	 * Returns false when the queue is empty, the wait was interrupted, or the package service
	 * threw DeadObjectException; in that last case the removed request is lost. Otherwise it
	 * returns true after caching a label.
	 */
	public boolean processNext() {
		// Emptiness is checked before taking the lock, so an idle pass costs no acquire.
		if( pending.isEmpty() ) {
			return false;
		}

		try {
			lock.acquire();
		} catch ( InterruptedException exception ) {
			return false;
		}
		final PendingRequest request	= pending.remove();
		lock.release();
		
		// strip the process suffix after ':' to get the package name
		String			packageName	= ( request.packageName.contains( ":" ) ?
										  request.packageName.substring( 0, request.packageName.indexOf( ":" ) ) :
										  request.packageName );
		// system processes without a package name belong to the "android" package
		if( request.origin.contains( "system" ) && request.packageName.contains( "system" ) &&
			!request.packageName.contains( "." ) && !request.packageName.contains( "osmcore" ) ) {
			// Example: origin "system" with name "system" becomes "android", while "system.ui"
			// keeps its name because it contains a dot.
			packageName = "android";
		}
		
		PackageInfo		packageInfo	= null;
		try {
			// Flags 0 request only basic info. Any other exception, such as NameNotFoundException,
			// leaves packageInfo null and falls through to the uid lookup.
			packageInfo	= packageManager.getPackageInfo( packageName, 0 );
		} catch( Exception exception ) {
			if( exception instanceof DeadObjectException ) {
				return false;
			}
		}

		// fall back to the packages registered for the uid
		if( ( packageInfo == null ) && ( request.uid > 0 ) ) {
			// Reached only for a positive uid; uid 0 or below skips the fallback.
			String packages[]	= null;
			try {
				packages	= packageManager.getPackagesForUid( request.uid );
			} catch ( Exception exception ) {
				if( exception instanceof DeadObjectException ) {
					return false;
				}
			}

			if( packages != null ) {
				for( int index = 0; index < packages.length; ++index ) {
					if( packages[ index ] == null ) {
						continue;
					}
					try {
						packageInfo	= packageManager.getPackageInfo( packages[ index ], 0 );
						// Setting index to the array length ends the loop after the first package
						// that resolves. Names that don't resolve are skipped.
						index		= packages.length;
					} catch ( PackageManager.NameNotFoundException exception ) {
						continue;
					}
				}
			}
		}
		// When a label is found, the entry is left with no icon.
		AppInfo info  = new AppInfo();
		
		if( packageInfo != null ) {
			info.label  = packageInfo.applicationInfo.loadLabel( packageManager ).toString();
		} else {
			info.label  = packageName;
			info.icon   = defaultIcon;
		}
		synchronized( cache ) {
			// Keyed by the unstripped request name, so it replaces the placeholder from enqueue.
			// For example, "com.x:remote" is looked up as "com.x" but cached as "com.x:remote".
			cache.put( request.packageName, info );
		}

		return true;
	}
	
	/**
	 * A placeholder and a resolved entry both count as cached.
	 */
	public boolean isCached(String pkg_name) {
		AppInfo appInfo;
		synchronized( cache ) {
			appInfo	= cache.get(pkg_name);
		}
		if (appInfo != null) {
			return true;
		}else {
			return false;
		}
	}

	static class AppInfo {
		public String       label;
		public Drawable     icon;
	}

	static class PendingRequest {
		public int      uid;
		public String   origin;
		public String   packageName;

		public PendingRequest( int uid, String origin, String packageName ) {
			this.uid            = uid;
			this.origin         = origin;
			this.packageName    = packageName;
		}
	}
}
