package com.qb.camera.module.camera.ui

import com.qb.camera.widget.FeatureSelectView

/** The effect panel's make-photo listener; the panel reports nothing through it. */
class MakePhotoClickListener : FeatureSelectView.OnMakePhotoClickListener
