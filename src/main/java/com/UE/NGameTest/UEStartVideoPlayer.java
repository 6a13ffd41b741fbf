package com.UE.NGameTest;

/**
 * The start video's player, opened by MainActivity.GoToStartVideoPlayer with the same extras as
 * GoToVideoPlayer hands MyViewPlayer. It is MyViewPlayer under its own name, so the manifest can
 * list it as a separate activity.
 */
public class UEStartVideoPlayer extends MyViewPlayer {
}
