// Stand-in for com.luck.lib.camerax.event.TakePhotoEvent (the app's build of the PictureSelector camerax module,
// not the served artifact): the EventBus event of a shutter press.
package com.luck.lib.camerax.event;

public class TakePhotoEvent {
}
