/*
 * Names the preset track source as a MusicContract player, adding nothing.
 */
package app.lantaren.contract;

import contract.MusicContract;

/**
 * 预设音乐合约接口: the source of the preset atmosphere tracks.
 *
 */
public interface PresetMusicContract {

    interface Source extends MusicContract.Player {
    }
}
