package com.lanravo.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

/**
 * The texture data of an image file. The key is kept as given.
 */
public class ImageTextureData extends FileTextureData
{
	final int key;
	
	public ImageTextureData(FileHandle file, Pixmap pixmap, Pixmap.Format format, boolean useMipMaps, int key)
	{
		super(file, pixmap, format, useMipMaps);
		this.key = key;
	}
}
