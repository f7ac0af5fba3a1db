// Stand-in for the Umeng share SDK's share-board entry: only passed through.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
