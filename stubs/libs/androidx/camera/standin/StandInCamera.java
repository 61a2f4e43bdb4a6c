// Stand-in for the camera device behind CameraX (androidx.camera is served and runs for real). With Robolectric's
// camera2 shadows (ShadowCameraManager.addCamera), CameraX's own Camera2 implementation finds, binds and opens the
// camera, but a picture is never taken: PreviewView gets no surface here, so Camera2 never configures its capture
// session (a TimeoutException after 5 s), and even a configured session gives no picture, since
// CameraCaptureSession.capture/captureSingleRequest return without calling back, captureBurstRequests (what CameraX
// 1.5 calls) is not shadowed, and an ImageReader's images have no planes. So everything stays CameraX's Camera2
// implementation except the sensor's answer to a still capture: each capture request puts the picture last put in
// front of the camera (offer, JPEG bytes) into ImageCapture's image reader as a JPEG image of the reader's size, and
// reports the capture started and completed; with no picture offered, the capture fails. A run installs it with
// ProcessCameraProvider.configureInstance(StandInCamera.config()) before the screen asks for the camera.
package androidx.camera.standin;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;
import android.view.Surface;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.InitializationException;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class StandInCamera {
    private static volatile byte[] picture;
    private static final Map<Surface, Reader> READERS = new ConcurrentHashMap<>();

    private StandInCamera() {
    }

    /** Puts a picture (JPEG bytes) in front of the camera; null takes it away. */
    public static void offer(byte[] jpeg) {
        picture = jpeg;
    }

    /** CameraX's Camera2 configuration with this stand-in answering the still captures. */
    public static CameraXConfig config() {
        CameraXConfig camera2 = Camera2Config.defaultConfig();
        CameraFactory.Provider cameras = camera2.getCameraFactoryProvider(null);
        UseCaseConfigFactory.Provider useCases = camera2.getUseCaseConfigFactoryProvider(null);
        return CameraXConfig.Builder.fromConfig(camera2)
                .setCameraFactoryProvider((context, threads, selector, timeout, config, specs) ->
                        new Factory(cameras.newInstance(context, threads, selector, timeout, config, specs)))
                .setUseCaseConfigFactoryProvider(context -> {
                    UseCaseConfigFactory defaults = useCases.newInstance(context);
                    return (type, mode) -> {
                        Config config = defaults.getConfig(type, mode);
                        if (type != UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE || config == null) {
                            return config;
                        }
                        // ImageCapture reads the sensor's pictures through this stand-in's image reader.
                        MutableOptionsBundle options = MutableOptionsBundle.from(config);
                        options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, Reader::new);
                        return OptionsBundle.from(options);
                    };
                })
                .build();
    }

    /** The Camera2 cameras, each answering still captures through Control. */
    private static final class Factory implements CameraFactory {
        private final CameraFactory camera2;
        private final Map<String, CameraInternal> cameras = new HashMap<>();

        Factory(CameraFactory camera2) {
            this.camera2 = camera2;
        }

        @Override
        public synchronized CameraInternal getCamera(String id) throws CameraUnavailableException {
            CameraInternal camera = cameras.get(id);
            if (camera == null) {
                camera = new Camera(camera2.getCamera(id));
                cameras.put(id, camera);
            }
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return camera2.getAvailableCameraIds();
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return camera2.getCameraCoordinator();
        }

        @Override
        public Object getCameraManager() {
            return camera2.getCameraManager();
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return camera2.getCameraPresenceSource();
        }

        @Override
        public void onCameraIdsUpdated(List<String> ids) throws InitializationException {
            camera2.onCameraIdsUpdated(ids);
        }

        @Override
        public void shutdown() {
            camera2.shutdown();
        }
    }

    /** A Camera2 camera whose control answers still captures. */
    private static final class Camera implements CameraInternal {
        private final CameraInternal camera2;
        private final Control control;

        Camera(CameraInternal camera2) {
            this.camera2 = camera2;
            this.control = new Control(camera2.getCameraControlInternal());
        }

        @Override public void open() { camera2.open(); }
        @Override public void close() { camera2.close(); }
        @Override public ListenableFuture<Void> release() { return camera2.release(); }
        @Override public Observable<State> getCameraState() { return camera2.getCameraState(); }
        @Override public void attachUseCases(Collection<UseCase> useCases) { camera2.attachUseCases(useCases); }
        @Override public void detachUseCases(Collection<UseCase> useCases) { camera2.detachUseCases(useCases); }
        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return camera2.getCameraInfoInternal(); }
        @Override public void onUseCaseActive(UseCase useCase) { camera2.onUseCaseActive(useCase); }
        @Override public void onUseCaseInactive(UseCase useCase) { camera2.onUseCaseInactive(useCase); }
        @Override public void onUseCaseUpdated(UseCase useCase) { camera2.onUseCaseUpdated(useCase); }
        @Override public void onUseCaseReset(UseCase useCase) { camera2.onUseCaseReset(useCase); }
        @Override public void setActiveResumingMode(boolean enabled) { camera2.setActiveResumingMode(enabled); }
        @Override public boolean isFrontFacing() { return camera2.isFrontFacing(); }
        @Override public void onRemoved() { camera2.onRemoved(); }
        @Override public boolean getHasTransform() { return camera2.getHasTransform(); }
        @Override public void setPrimary(boolean primary) { camera2.setPrimary(primary); }
        @Override public CameraConfig getExtendedConfig() { return camera2.getExtendedConfig(); }
        @Override public void setExtendedConfig(CameraConfig config) { camera2.setExtendedConfig(config); }
    }

    /** Camera2's control, but a still capture is the stand-in sensor's picture. */
    private static final class Control extends ForwardingCameraControl {
        Control(CameraControlInternal camera2) {
            super(camera2);
        }

        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> configs, int captureMode, int flashType) {
            byte[] jpeg = picture;
            if (jpeg == null) {
                return Futures.immediateFailedFuture(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED,
                        "No picture in front of the camera", null));
            }
            for (CaptureConfig config : configs) {
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    callback.onCaptureStarted(config.getId());
                }
                long timestamp = SystemClock.elapsedRealtimeNanos();
                for (DeferrableSurface surface : config.getSurfaces()) {
                    try {
                        Reader reader = READERS.get(surface.getSurface().get());
                        if (reader != null) {
                            reader.deliver(jpeg, timestamp);
                        }
                    } catch (Exception e) {
                        return Futures.immediateFailedFuture(e);
                    }
                }
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    // Completion carries an empty result, so no capture metadata such as exposure
                    // or sensor timestamp reaches ImageCapture, unlike a result from a Camera2
                    // capture session.
                    callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                }
            }
            // The future is already complete, and captureMode and flashType are ignored, so no
            // flash or pre-capture metering sequence runs before the picture, unlike Camera2's own
            // still capture.
            return Futures.immediateFuture(Collections.nCopies(configs.size(), null));
        }
    }

    /** ImageCapture's image reader: its surface is a real ImageReader's (for Camera2's session), its images the sensor's. */
    private static final class Reader implements ImageReaderProxy {
        private final ImageReader owner;
        private final int width;
        private final int height;
        private final int format;
        private final int maxImages;
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        /**
         * usage is ignored, since the backing ImageReader is created without it.
         */
        Reader(int width, int height, int format, int maxImages, long usage) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            owner = ImageReader.newInstance(width, height, format, maxImages);
            READERS.put(owner.getSurface(), this);
        }

        void deliver(byte[] jpeg, long timestamp) {
            OnImageAvailableListener l;
            Executor e;
            synchronized (this) {
                // Pictures queue without bound and acquiring never meets maxImages, whereas an
                // ImageReader throws IllegalStateException once more than maxImages images are
                // acquired and not yet closed.
                images.add(new Picture(jpeg, width, height, timestamp));
                l = listener;
                e = executor;
            }
            if (l != null) {
                e.execute(() -> l.onImageAvailable(this));
            }
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            while (images.size() > 1) {
                images.poll().close();
            }
            return images.poll();
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.poll();
        }

        @Override
        public void close() {
            READERS.remove(owner.getSurface());
            owner.close();
        }

        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public Surface getSurface() { return owner.getSurface(); }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
            executor = null;
        }
    }

    /** One JPEG picture from the sensor, in one plane. */
    private static final class Picture implements ImageProxy, ImageProxy.PlaneProxy, ImageInfo {
        private final byte[] jpeg;
        private final int width;
        private final int height;
        private final long timestamp;
        private Rect crop;

        Picture(byte[] jpeg, int width, int height, long timestamp) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            crop = new Rect(0, 0, width, height);
        }

        /**
         * Closing releases nothing, so a closed Picture's buffer stays readable, unlike a real
         * ImageProxy, whose image is invalid after close.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {this}; }
        @Override public ImageInfo getImageInfo() { return this; }
        /**
         * No android.media.Image stands behind this picture, unlike the proxies a real ImageReader
         * hands out.
         */
        @Override public Image getImage() { return null; }
        @Override public int getRowStride() { return 0; }
        @Override public int getPixelStride() { return 0; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        /**
         * Rotation is always 0 and populateExifData writes nothing, whatever the sensor's
         * orientation, whereas CameraX fills these from the camera's characteristics and capture
         * result.
         */
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder builder) { }
    }
}
